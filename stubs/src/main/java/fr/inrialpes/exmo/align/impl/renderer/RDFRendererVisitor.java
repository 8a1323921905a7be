// Stand-in for fr.inrialpes.exmo.align.impl.renderer.RDFRendererVisitor of the INRIA Alignment API (not served by any registry).
package fr.inrialpes.exmo.align.impl.renderer;

import fr.inrialpes.exmo.align.impl.BasicAlignment;

import java.io.PrintWriter;
import java.net.URI;

import org.semanticweb.owl.align.Alignment;
import org.semanticweb.owl.align.AlignmentException;
import org.semanticweb.owl.align.AlignmentVisitor;

/** Writes an alignment in the RDF/XML Alignment format. */
public class RDFRendererVisitor implements AlignmentVisitor {

    private final PrintWriter writer;

    public RDFRendererVisitor(PrintWriter writer) {
        this.writer = writer;
    }

    public void visit(Alignment alignment) throws AlignmentException {
        if (!(alignment instanceof BasicAlignment)) {
            throw new AlignmentException("Cannot render " + alignment);
        }
        BasicAlignment a = (BasicAlignment) alignment;
        // Level and type are always written here as the fixed values 0 and **, whereas the
        // Alignment API's renderer writes the level and type of the alignment it is given.
        writer.print("<?xml version='1.0' encoding='utf-8' standalone='no'?>\n"
                + "<rdf:RDF xmlns='http://knowledgeweb.semanticweb.org/heterogeneity/alignment#'\n"
                + "         xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'\n"
                + "         xmlns:xsd='http://www.w3.org/2001/XMLSchema#'>\n"
                + "<Alignment>\n"
                + "  <xml>yes</xml>\n"
                + "  <level>0</level>\n"
                + "  <type>**</type>\n");
        onto("onto1", a.getOntology1URI());
        onto("onto2", a.getOntology2URI());
        for (BasicAlignment.Cell c : a.getCells()) {
            writer.print("  <map>\n    <Cell>\n"
                    + "      <entity1 rdf:resource='" + escape(c.getEntity1URI().toString()) + "'/>\n"
                    + "      <entity2 rdf:resource='" + escape(c.getEntity2URI().toString()) + "'/>\n"
                    + "      <relation>" + escape(c.getRelation()) + "</relation>\n"
                    + "      <measure rdf:datatype='http://www.w3.org/2001/XMLSchema#float'>" + c.getStrength() + "</measure>\n"
                    + "    </Cell>\n  </map>\n");
        }
        writer.print("</Alignment>\n</rdf:RDF>\n");
        writer.flush();
    }

    private void onto(String tag, URI uri) {
        if (uri != null) {
            writer.print("  <" + tag + ">\n    <Ontology rdf:about='" + escape(uri.toString()) + "'>\n"
                    + "      <location>" + escape(uri.toString()) + "</location>\n"
                    + "    </Ontology>\n  </" + tag + ">\n");
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;");
    }
}
