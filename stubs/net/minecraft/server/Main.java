// Stand-in for the game's launcher: starts the integrated server and reads a player's actions from standard input, one a line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

public class Main {
    public static void main(String[] args) throws IOException {
        MinecraftServer server = MinecraftServer.start(Path.of(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            System.out.println("> " + line);
            try { server.run(line); } catch (RuntimeException e) { e.printStackTrace(System.out); }
        }
        server.stop();
        // The match timers are plain threads, so the process ends here rather than waiting for them.
        System.exit(0);
    }
}
