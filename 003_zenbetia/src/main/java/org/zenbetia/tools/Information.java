package org.zenbetia.tools;

/**
 * Describes a simpleton or a user interface to the kernel window.
 */
public class Information implements java.io.Serializable {

    private String name;
    private String shortDescription;

    public Information(String name, String shortDescription, String longDescription,
                       String version, String[] authors) {
        this.name = name;
        this.shortDescription = shortDescription;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }
}
