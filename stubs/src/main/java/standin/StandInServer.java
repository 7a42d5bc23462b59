// Stand-in for a Bukkit server: it loads the plug-in that plugin.yml names into one world with one player, Steve,
// and reads Steve's commands and clicks from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	public World world = new World();
	public Player steve = new Player("Steve", world, 0, 0, 0, new Vector(0, 0, 1));
	public JavaPlugin plugin;
	Map<String, Map<String, Object>> commands;

	/**
	 * Enables the plug-in with the data folder plugins/<name> under folder.
	 */
	@SuppressWarnings("unchecked")
	public StandInServer(File folder) throws ReflectiveOperationException {
		Bukkit.pluginManager = new PluginManager();
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugin.onEnable();
	}

	/**
	 * Takes one input line: perm, mob, block, click or a command.
	 */
	public void type(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		switch(words[0]) {
		case "perm" -> steve.permissions.add(words[1]);
		case "mob" -> new LivingEntity("mob", world, 0, 0, Double.parseDouble(words[1]));
		case "block" -> world.blocks.add(new Block(0, 1, Integer.parseInt(words[1])));
		case "click" -> Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.valueOf(words[1])));
		default -> command(words[0].replaceFirst("^/", ""), Arrays.copyOfRange(words, 1, words.length));
		}
	}

	void command(String label, String[] args) {
		for(Map.Entry<String, Map<String, Object>> command:commands.entrySet())
			if(command.getKey().equals(label.toLowerCase())
					|| ((List<?>) command.getValue().getOrDefault("aliases", List.of())).contains(label.toLowerCase())) {
				// The result of onCommand is dropped, whereas Bukkit sends the command's usage
				// from plugin.yml when it returns false; any permission set for the command there
				// is not checked either, unlike Bukkit.
				plugin.onCommand(steve, new Command(command.getKey()), label, args);
				return;
			}
		steve.sendMessage("Unknown command.");
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		System.out.println("Steve stands at 0,0,0 looking along +z. Type: perm <node>, mob <distance>, block <distance>,"
				+ " click <ACTION> or /<command>.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine())
			try {
				server.type(line);
			} catch (Exception e) {
				System.out.println(e);
			}
	}
}
