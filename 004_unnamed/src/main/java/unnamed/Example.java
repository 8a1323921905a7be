package unnamed;

import java.io.IOException;

public class Example {

    // args: a folder of files (the first clusters) and a file of lines to place
    public static void main(String[] args) throws IOException {
        BatchProcessor processor = new BatchProcessor(args[0], args[1], true, true);
        processor.execute();
        processor.writeAll();
        processor.printKeys();
    }
}
