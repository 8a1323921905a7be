package bridge;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Does the SEALS platform's part for one run: creates the bridge, asks whether it can execute and
 * what kind of tool it is, aligns the two ontology files given as arguments and prints the URL
 * and the contents of the alignment file that the bridge returns.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		AUTOMSv2Bridge bridge = new AUTOMSv2Bridge();
		System.out.println("canExecute: " + bridge.canExecute());
		System.out.println("type: " + bridge.getType());

		URL alignment = bridge.align(new File(args[0]).toURI().toURL(), new File(args[1]).toURI().toURL());
		System.out.println("alignment: " + alignment);
		System.out.println(new String(Files.readAllBytes(Paths.get(alignment.toURI()))));
	}
}
