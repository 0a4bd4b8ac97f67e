// Stand-in for Minecraft's server start: runs the entry points, lets the named players join as operators, ticks 20 times a second and runs console lines as commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import net.fabricmc.loader.impl.EntrypointRunner;
import net.minecraft.class_3222;

public class Main {
    /**
     * Arguments are player names here, while Minecraft's server main takes command-line options.
     */
    public static void main(String[] players) throws Exception {
        EntrypointRunner.runAll();
        MinecraftServer server = new MinecraftServer();
        ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
        thread.submit(() -> {
            for (String name : players) server.join(name, true);
            System.out.println("Server started; players: " + String.join(", ", players) + ". Type a command, or 'Name: command' to run it as that player.");
        }).get();
        thread.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            String command = line.trim();
            if (command.isEmpty()) continue;
            thread.submit(() -> {
                int colon = command.indexOf(": ");
                class_3222 player = colon < 0 ? null : server.method_3760().getPlayer(command.substring(0, colon));
                server.execute(player == null ? server.getCommandSource() : server.getCommandSource(player), player == null ? command : command.substring(colon + 2));
            }).get();
        }
        thread.shutdownNow();
    }
}
