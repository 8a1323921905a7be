/*
 * Wraps a String and forwards most String methods to it, so the entity value can be searched,
 * compared and sliced like text. Methods such as concat, replace, trim and the case conversions
 * return new Strings and leave the held value as it was, since a String cannot change. equals and
 * hashCode match those of the held String, so a String with the same characters counts as equal
 * and hashes alike.
 */
package org.zenbetia.passiveentityvalue;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
* A <code>String</code> value implementation for entity values.
*
*/
public class StringEntityValue implements PassiveEntityValue, Comparable {

    private String value;

    public StringEntityValue() {
        value = new String();
    }

    public StringEntityValue(String string){
        // Copies the argument; a null string throws NullPointerException.
        value = new String(string);
    }

    public StringEntityValue(StringBuffer buffer){
        value = new String(buffer);
    }

    public StringEntityValue(byte[] bytes){
        // Decodes with the platform's default charset, so the same bytes can give different text
        // on different machines.
        value = new String(bytes);
    }

    public StringEntityValue(byte[] bytes,
                             int offset,
                             int length) {
        // offset and length count bytes, not characters; a range outside the array throws
        // IndexOutOfBoundsException.
        value = new String(bytes, offset, length);
    }

    public StringEntityValue(byte[] bytes,
                             int offset,
                             int length, String charsetName)
                             throws UnsupportedEncodingException {
        // An unknown charsetName throws UnsupportedEncodingException before any value is stored.
        value = new String(bytes,offset,length, charsetName);
    }

    public StringEntityValue(byte[] bytes, String charsetName) throws UnsupportedEncodingException {
        value = new String(bytes, charsetName);
    }

    public StringEntityValue(char[] chars){
        value = new String(chars);
    }

    public StringEntityValue(char[] chars, int offset, int length){
        value = new String(chars, offset, length);
    }

    public char charAt(int index) {
        return value.charAt(index);
    }

    public int compareTo(Object o) {
        // Another StringEntityValue compares by its text; anything else is handed to String, so
        // it must be a String or it throws ClassCastException.
        return (o instanceof StringEntityValue) ? value.compareTo(((StringEntityValue) o).value) : ((Comparable)value).compareTo(o);
    }

    public int compareTo(String string) {
        // Gives the difference at the first unlike character, or else the difference in length:
        // "apple" against "apply" gives 'e' minus 'y', which is -20.
        return value.compareTo(string);
    }

    public int compareToIgnoreCase(String string) {
        return value.compareToIgnoreCase(string);
    }

    public String concat(String string) {
        // The held value is unchanged; the joined text is only returned.
        return value.concat(string);
    }

    public boolean endsWith(String suffix) {
        return value.endsWith(suffix);
    }

    public boolean equals(Object o) {
        // True for another StringEntityValue or a String with the same characters.
        return (o instanceof StringEntityValue) ? value.equals(((StringEntityValue) o).value) : value.equals(o);
    }

    public boolean equalsIgnoreCase(String string) {
        return value.equalsIgnoreCase(string);
    }

    public byte[] getBytes() {
       return value.getBytes();
    }

    public byte[] getBytes(String charsetName) throws UnsupportedEncodingException {
       return value.getBytes(charsetName);
    }

    public void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin) {
        value.getChars(srcBegin, srcEnd, dst, dstBegin);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public int indexOf(int theChar) {
        // Returns -1 when the character is absent.
        return value.indexOf(theChar);
    }

    public int indexOf(int theChar, int fromIndex) {
        return value.indexOf(theChar, fromIndex);
    }

    public int indexOf(String str) {
        return value.indexOf(str);
    }

    public int indexOf(String str, int fromIndex) {
        return value.indexOf(str, fromIndex);
    }

    public String intern() {
        // Returns the pooled String equal to the value, so equal results compare as the same
        // reference.
        return value.intern();
    }

    public int lastIndexOf(int theChar) {
        return value.lastIndexOf(theChar);
    }

    public int lastIndexOf(int theChar, int fromIndex) {
        // Searches backward, starting at fromIndex.
        return value.lastIndexOf(theChar, fromIndex);
    }

    public int lastIndexOf(String str) {
        return value.lastIndexOf(str);
    }

    public int lastIndexOf(String str, int fromIndex) {
        return value.lastIndexOf(str, fromIndex);
    }

    public int length() {
        return value.length();
    }

    public boolean regionMatches(int toOffset, String other, int ooffset, int len) {
        // Compares len characters of this value from toOffset with other from ooffset, and gives
        // false if either range runs past its string.
        return value.regionMatches(toOffset, other, ooffset, len);
    }

    public boolean regionMatches(boolean ignoreCase, int toOffset, String other, int ooffset, int len) {
        return value.regionMatches(ignoreCase, toOffset, other, ooffset, len);
    }

    public String replace(char oldChar, char newChar) {
        return value.replace(oldChar, newChar);
    }

    public boolean startsWith(String prefix) {
        return value.startsWith(prefix);
    }

    public boolean startsWith(String prefix, int toffset) {
        return value.startsWith(prefix, toffset);
    }

    public String substring(int beginIndex) {
        return value.substring(beginIndex);
    }

    public String substring(int beginIndex, int endIndex) {
        // endIndex is exclusive: "hello" with 1 and 3 gives "el".
        return value.substring(beginIndex, endIndex);
    }

    public char[] toCharArray() {
        // The array is a new copy, so writing to it leaves the value alone.
        return value.toCharArray();
    }

    public String toLowerCase() {
        return value.toLowerCase();
    }

    public String toLowerCase(Locale locale) {
        return value.toLowerCase(locale);
    }

    public String toString() {
        return new String(value);
    }

    public String toUpperCase() {
        return value.toUpperCase();
    }

    public String toUpperCase(Locale locale) {
        return value.toUpperCase(locale);
    }

    public String trim() {
        // Strips characters up to and including the space character from both ends.
        return value.trim();
    }

}
