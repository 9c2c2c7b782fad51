package com.fenlerix.reverse.reverseinvoice.Model;

/**
 * A text with the numeric tag it stands for, such as a store name with its outlet master id.
 */
public class modelStringWithTag {
    public String string;
    public int tag;

    public modelStringWithTag(String string, int tag) {
        this.string = string;
        this.tag = tag;
    }
}
