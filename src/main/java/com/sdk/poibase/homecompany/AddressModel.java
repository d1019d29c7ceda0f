/*
 * Plain holder for a user's home and company places plus an on/off switch value, printed by
 * toString for logging.
 */
package com.sdk.poibase.homecompany;

import com.sdk.poibase.model.RpcPoi;

public class AddressModel {

    /**
     * Leaves both places null and switchOn false; HomeCompanyApiImpl returns this when the context
     * or user id is missing.
     */
    public AddressModel() {
    }

    public AddressModel(RpcPoi home, RpcPoi company, boolean switchOn) {
        this.home = home;
        this.company = company;
        this.switchOn = switchOn;
    }

    public RpcPoi home;
    public RpcPoi company;
    public boolean switchOn;

    @Override
    public String toString() {
        return "AddressModel{" +
                "switchOn=" + switchOn +
                ", home=" + home +
                ", company=" + company +
                '}';
    }
}
