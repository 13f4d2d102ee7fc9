package com.evlalio;

/**
 * A store, known by its code, and the Uuid of the person who manages it.
 */
public class Store {
    private String storeCode;
    private String managerUuid;

    /**
     * managerUuid links to a Person's uuid. No Person is held here.
     */
    public Store(String storeCode, String managerUuid) {
        this.storeCode = storeCode;
        this.managerUuid = managerUuid;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public String getManagerUuid() {
        return this.managerUuid;
    }
}
