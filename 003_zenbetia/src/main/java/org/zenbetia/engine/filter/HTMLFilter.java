/*
 * Strips markup from a string by copying the characters that lie outside angle-bracket tags and
 * dropping everything from each '<' through the next '>'. A single pass tracks whether a tag is
 * open. The '<' test runs before the copy step and the '>' test after it, so both brackets are
 * dropped too.
 */
package org.zenbetia.engine.filter;

public class HTMLFilter implements Filter {

    /**
    *  Excludes html tags
    *
    */
    public Object process(Object obj) {

        // Non-String input, including null, is rejected here.
        if (! (obj instanceof String) ) {
            throw new IllegalArgumentException("Expected string");
        }

        StringBuffer sb = new StringBuffer();
        StringBuffer sb_copy = new StringBuffer(); // for entities processing

        String doc = obj.toString();
        int docLen = doc.length();

        boolean hasOpenHTML = false;

        boolean isHTMLSpecial = false;


        for (int i = 0; i < docLen; i++) {
            char ch = doc.charAt(i);

            // This is set before the copy step, so the '<' itself is not copied; a '<' that is
            // never closed drops the rest of the text.
            if (ch == '<') { hasOpenHTML = true; }

            //for entities
            if ( hasOpenHTML == false) {
                if ( isHTMLSpecial == true ) {
                    sb_copy.append(ch);
                    if (ch == ';') {
                        // is entity ready
                        isHTMLSpecial = false;
                        //add the whole entity to the document
                        sb.append(sb_copy);
                    }
                    else {
                        if ( !Character.isLetter(ch) && (ch != ';')) {
                            isHTMLSpecial = false;
                        }
                    }
                }
                else {
                    sb.append(ch);
                } //if isHTMLSpecial
            } //if hasOpenHTML

            //for entities
            if ( hasOpenHTML == false && isHTMLSpecial == true) {
                sb_copy.append(ch);
                if (ch == '&') {
                    // is entity ready
                    isHTMLSpecial = false;
                    //add the whole entity to the document
                    sb.append(sb_copy);
                }
                else {
                    if ( !Character.isLetter(ch) && (ch != '&')) {
                        isHTMLSpecial = false;
                    }
                }
            }


            // Cleared only after the copy step, so a closing '>' is dropped; a '>' with no open
            // tag is copied, and a '>' inside a quoted attribute ends the tag early.
            if (ch == '>') { hasOpenHTML = false; }

        } //for
        return sb.toString();
    }

    // test
    public static void main(String[] args) {

        String orig = 
"<html>This string "
 + "will be removed out of html tags. </b> I suppose"
 + "we could add some <!-- comments as well to see what happens --></html>";

        HTMLFilter filter = new HTMLFilter();
        String result = new String();
        result = (String)filter.process(orig);
        System.out.println(result);

    }
}
