/*
 * Fake NNTP server for the news tests. The constructor binds the socket and starts a daemon thread
 * that accepts connections one after another, running a line-by-line dialogue on each until QUIT,
 * end of input or close. A current-article index, reset by GROUP, is advanced by NEXT and read by
 * STAT; HEAD and BODY pick the article from the digits of the id they are given. close ends the
 * accept loop by closing the server socket.
 */
package org.zenbetia.collector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A news server on 127.0.0.1:119 (NewsConnection's fixed port; binding it needs root) serving one
 * group, one connection at a time. It answers the way current servers do ("223 n <id>") and
 * dot-stuffs the text it sends. Articles are {headers, body}, lines split by "\n".
 */
class NewsResponder implements AutoCloseable {

    private final ServerSocket server = new ServerSocket();
    private final String group;
    private final String[][] articles;

    NewsResponder(String group, String[]... articles) throws IOException {
        this.group = group;
        this.articles = articles;
        // Address reuse lets a following test bind port 119 again while the previous socket still
        // lingers in TIME_WAIT.
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 119));
        Thread thread = new Thread(this::serve);
        // The thread is a daemon, so a responder that is never closed does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Maps the zero-based index to a message id, for example 0 gives "<a1@responder>".
     */
    static String id(int article) {
        return "<a" + (article + 1) + "@responder>";
    }

    private void serve() {
        while (true) {
            try (Socket socket = server.accept()) {
                talk(new BufferedReader(new InputStreamReader(socket.getInputStream())), new PrintStream(socket.getOutputStream(), true));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void talk(BufferedReader in, PrintStream out) throws IOException {
        out.print("200 responder ready\r\n");
        int current = 0;
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.split(" ");
            String command = words[0].toLowerCase();
            if (command.equals("quit")) {
                out.print("205 bye\r\n");
                return;
            } else if (command.equals("group")) {
                current = 0;
                // The reply gives the count and the first and last article numbers, so two
                // articles give "211 2 1 2 local.test"; any other group gets 411, and the index is
                // reset to 0 either way.
                out.print(words[1].equals(group) ? "211 " + articles.length + " 1 " + articles.length + " " + group + "\r\n" : "411 no such group\r\n");
            } else if (command.equals("stat")) {
                out.print("223 " + (current + 1) + " " + id(current) + "\r\n");
            } else if (command.equals("next")) {
                // With two articles, NEXT from index 0 moves the index to 1 and answers "223 2
                // <a2@responder>"; from index 1 it answers 421 and the index stays.
                out.print(current + 1 < articles.length ? "223 " + (++current + 1) + " " + id(current) + "\r\n" : "421 no next article\r\n");
            } else if (command.equals("head") || command.equals("body")) {
                // Keeps only the digits of the argument, so "<a2@responder>" gives 2 and therefore
                // article index 1; a plain number such as "2" works the same way.
                int article = Integer.parseInt(words[1].replaceAll("\\D", "")) - 1;
                boolean head = command.equals("head");
                out.print((head ? "221 " : "222 ") + (article + 1) + " " + id(article) + "\r\n");
                for (String text : articles[article][head ? 0 : 1].split("\n"))
                    out.print((text.startsWith(".") ? "." : "") + text + "\r\n");
                out.print(".\r\n");
            } else {
                out.print("500 unknown command\r\n");
            }
        }
    }

    public void close() throws IOException {
        server.close();
    }
}
