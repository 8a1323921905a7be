package org.zenbetia.tools;

/**
 * Describes a simpleton or a user interface to the kernel window.
 */
public class Information implements java.io.Serializable {

    private String name;
    private String shortDescription;
    private String longDescription;
    private String version;
    private String[] authors;

    public Information(String name, String shortDescription, String longDescription,
                       String version, String[] authors) {
        this.name = name;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.version = version;
        this.authors = authors;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getVersion() {
        return version;
    }

    public String[] getAuthors() {
        return authors;
    }
}
