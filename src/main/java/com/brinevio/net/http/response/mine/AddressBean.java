package com.brinevio.net.http.response.mine;

import java.io.Serializable;

/**
 * A logistics company the seller can ship with (getAddress lists them).
 */
public class AddressBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
