-- The sales database, its user (the one DatabaseInfo names) and a small sample.
-- Run as the database's root: mariadb < sql/schema.sql
create database if not exists sales;
create user if not exists 'sales'@'%' identified by 'sales';
grant all privileges on sales.* to 'sales'@'%';
use sales;

drop table if exists SaleItems;
drop table if exists Sales;
drop table if exists Items;
drop table if exists Stores;
drop table if exists Emails;
drop table if exists Persons;

create table Persons (
    personsId int not null primary key auto_increment,
    uuid varchar(64) not null unique,
    firstName varchar(255) not null,
    lastName varchar(255) not null,
    street varchar(255),
    city varchar(255),
    state varchar(255),
    zip varchar(16)
);

create table Emails (
    emailsId int not null primary key auto_increment,
    personUuid varchar(64) not null,
    address varchar(255) not null,
    foreign key (personUuid) references Persons(uuid)
);

create table Stores (
    storesId int not null primary key auto_increment,
    storeCode varchar(64) not null unique,
    managerUuid varchar(64) not null,
    foreign key (managerUuid) references Persons(uuid)
);

create table Items (
    itemsId int not null primary key auto_increment,
    code varchar(64) not null unique,
    type char(1) not null,
    name varchar(255) not null,
    baseCost double not null
);

create table Sales (
    salesId int not null primary key auto_increment,
    saleCode varchar(64) not null unique,
    storeCode varchar(64) not null,
    customerUuid varchar(64) not null,
    salesPersonUuid varchar(64) not null,
    saleDate date not null,
    foreign key (storeCode) references Stores(storeCode),
    foreign key (customerUuid) references Persons(uuid),
    foreign key (salesPersonUuid) references Persons(uuid)
);

create table SaleItems (
    saleItemsId int not null primary key auto_increment,
    saleCode varchar(64) not null,
    itemCode varchar(64) not null,
    startDate date,
    endDate date,
    hoursBilled double,
    correspondingUuid varchar(64),
    gbsPurchased double,
    phoneNumber varchar(32),
    daysPurchased double,
    foreign key (saleCode) references Sales(saleCode),
    foreign key (itemCode) references Items(code),
    foreign key (correspondingUuid) references Persons(uuid)
);

insert into Persons (uuid, firstName, lastName, street, city, state, zip) values
    ('p001', 'Maria', 'Garcia', '12 Oak St', 'Lincoln', 'NE', '68508'),
    ('p002', 'John', 'Smith', '40 Elm Ave', 'Omaha', 'NE', '68102'),
    ('p003', 'Lee', 'Adams', '7 Pine Rd', 'Lincoln', 'NE', '68510'),
    ('p004', 'Ruth', 'Young', '91 Main St', 'Lincoln', 'NE', '68508'),
    ('p005', 'Omar', 'Baker', '3 Lake Dr', 'Omaha', 'NE', '68104');

insert into Emails (personUuid, address) values
    ('p001', 'maria@example.com'),
    ('p001', 'mgarcia@example.org'),
    ('p002', 'jsmith@example.com'),
    ('p004', 'ryoung@example.com'),
    ('p005', 'obaker@example.com');

insert into Stores (storeCode, managerUuid) values
    ('ST01', 'p004'),
    ('ST02', 'p005'),
    ('ST03', 'p002');

insert into Items (code, type, name, baseCost) values
    ('I001', 'P', 'Smartphone', 500.00),
    ('I002', 'P', 'Tablet', 300.00),
    ('I003', 'S', 'Repair Service', 40.00),
    ('I004', 'D', 'Data Plan', 2.50),
    ('I005', 'V', 'Voice Plan', 30.00);

insert into Sales (saleCode, storeCode, customerUuid, salesPersonUuid, saleDate) values
    ('SL01', 'ST01', 'p001', 'p004', '2024-02-01'),
    ('SL02', 'ST02', 'p002', 'p005', '2024-02-03'),
    ('SL03', 'ST01', 'p003', 'p004', '2024-02-05'),
    ('SL04', 'ST02', 'p005', 'p004', '2024-02-07');

insert into SaleItems (saleCode, itemCode, startDate, endDate, hoursBilled, correspondingUuid, gbsPurchased, phoneNumber, daysPurchased) values
    ('SL01', 'I002', '2024-01-01', '2024-07-01', null, null, null, null, null),
    ('SL01', 'I003', null, null, 2.5, 'p004', null, null, null),
    ('SL02', 'I001', null, null, null, null, null, null, null),
    ('SL03', 'I004', null, null, null, null, 4, null, null),
    ('SL03', 'I005', null, null, null, null, null, '555-0100', 60),
    ('SL04', 'I004', null, null, null, null, 20, null, null);
