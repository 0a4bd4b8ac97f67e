// Stand-in for Minecraft's Scoreboard: teams by name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();

    public class_268 method_1153(String name) { return teams.get(name); }

    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        class_268 team = new class_268(name);
        teams.put(name, team);
        return team;
    }

    /**
     * Only drops the name; Minecraft also clears each member's team entry.
     */
    public void removeTeam(class_268 team) { teams.remove(team.name); }

    public boolean method_1172(String holder, class_268 team) {
        teams.values().forEach(t -> t.players.remove(holder));
        return team.players.add(holder);
    }

    public void method_1157(String holder, class_268 team) {
        if (!team.players.remove(holder)) throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.name + "'.");
    }
}
