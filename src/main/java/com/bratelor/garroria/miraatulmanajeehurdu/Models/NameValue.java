/*
 * Mutable pair of strings, a name and its value, both null until set.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Models;

public class NameValue {
    String name, value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
