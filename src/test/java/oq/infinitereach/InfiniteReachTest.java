/*
 * Drives the InfiniteReach plug-in through StandInServer, where every start() enables a fresh
 * plug-in over the same temp folder, so the files one start writes are read by the next. Each test
 * types Steve's permissions, blocks, clicks and commands, then checks the files on disk, the
 * loaded settings, Steve's last message or a mob's health, where 20 means untouched and 19 means
 * one hit.
 */
package oq.infinitereach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oq.infinitereach.managers.FileManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class InfiniteReachTest {

	static final String PREFIX = "§7[§6InfiniteReach§7] §f";

	@TempDir
	File folder;

	/**
	 * Each call stands for a server restart, and replacing Bukkit.pluginManager keeps earlier
	 * plug-ins' listeners from being called.
	 */
	StandInServer start() throws Exception {
		return new StandInServer(folder);
	}

	static InfiniteReach plugin(StandInServer server) {
		return (InfiniteReach) server.plugin;
	}

	static String lastMessage(StandInServer server) {
		List<String> messages = server.steve.messages;
		return messages.get(messages.size() - 1);
	}

	Path file(String name) {
		return new File(folder, "plugins/InfiniteReach/" + name).toPath();
	}

	/**
	 * Replaces every occurrence as plain text; when from is absent the file is rewritten
	 * unchanged, so a wrong pattern fails only at the asserts.
	 */
	void edit(String name, String from, String to) throws Exception {
		Files.writeString(file(name), Files.readString(file(name)).replace(from, to));
	}

	/**
	 * The mob stands distance blocks ahead on +z, so Steve's eye ray at height 1.62 passes through
	 * its 1.8-high box.
	 */
	static double mobHealth(StandInServer server, double distance, String... lines) throws Exception {
		LivingEntity mob = new LivingEntity("mob", server.world, 0, 0, distance);
		for(String line:lines)
			server.type(line);
		return mob.health;
	}

	@Test
	void startWritesFilesAndKeepsEdits() throws Exception {
		start();
		String settings = "range: 50\nusepermission: true\nnegateformat: '!!'\n";
		assertEquals(settings, Files.readString(file("settings.yml")));
		assertEquals("&cUsage: {usage}", YamlConfiguration.loadConfiguration(file("messages.yml").toFile()).getString("usage"));
		edit("settings.yml", "range: 50", "range: 7");
		edit("settings.yml", "negateformat: '!!'\n", "");
		// This start must restore the deleted negateformat key with its default and keep the
		// edited range of 7.
		start();
		assertEquals(settings.replace("50", "7"), Files.readString(file("settings.yml")));
	}

	@Test
	void reloadAppliesEditedFiles() throws Exception {
		StandInServer server = start();
		server.type("perm reach.admin");
		edit("settings.yml", "range: 50", "range: 70");
		server.type("/reachreload");
		assertEquals(70, plugin(server).settings.getInt("range"));
		assertEquals(PREFIX + "Plugin reloaded!", lastMessage(server));
	}

	@Test
	void reloadNeedsAdminAndNoArgumentsAndAnswersToAlias() throws Exception {
		StandInServer server = start();
		edit("settings.yml", "range: 50", "range: 70");
		server.type("/reachreload");
		assertEquals(PREFIX + "§cYou do not have permission to do that.", lastMessage(server));
		server.type("perm reach.admin");
		// With an argument the alias only answers with usage, so range stays 50 until the bare
		// alias at the end.
		server.type("/reachrl x");
		assertEquals(PREFIX + "§cUsage: /reachreload", lastMessage(server));
		assertEquals(50, plugin(server).settings.getInt("range"));
		server.type("/reachrl");
		assertEquals(70, plugin(server).settings.getInt("range"));
	}

	@Test
	void formatDropsNegateformatPrefix() throws Exception {
		// The '!!' prefix is dropped and &a becomes §a.
		assertEquals("§aplain", plugin(start()).utils.format("!!&aplain"));
	}

	@Test
	void leftClickHitsMobWithinRange() throws Exception {
		assertEquals(19, mobHealth(start(), 10, "perm reach.use", "click LEFT_CLICK_AIR"));
	}

	@Test
	void noHitBeyondRangeThroughBlockOnOtherActionsOrWithoutPermission() throws Exception {
		assertEquals(19, mobHealth(start(), 10, "perm reach.use", "click LEFT_CLICK_BLOCK"));
		assertEquals(20, mobHealth(start(), 60, "perm reach.use", "click LEFT_CLICK_AIR"));
		// The block at z 5 spans height 1 to 2, so the eye ray at 1.62 meets it at distance 5,
		// before the mob's box at 9.7.
		assertEquals(20, mobHealth(start(), 10, "perm reach.use", "block 5", "click LEFT_CLICK_AIR"));
		assertEquals(20, mobHealth(start(), 10, "perm reach.use", "click RIGHT_CLICK_AIR", "click PHYSICAL"));
		assertEquals(20, mobHealth(start(), 10, "click LEFT_CLICK_AIR"));
	}

	@Test
	void hitWithoutPermissionWhenNotRequiredAndThroughNonLivingEntity() throws Exception {
		start();
		edit("settings.yml", "usepermission: true", "usepermission: false");
		StandInServer server = start();
		// The item's box crosses the ray at 4.7, ahead of the mob, yet the mob is still expected
		// to be hit.
		new Entity("item", server.world, 0, 0, 5);
		assertEquals(19, mobHealth(server, 10, "click LEFT_CLICK_AIR"));
	}

	@Test
	void fileManagerSavesAndReadsData() throws Exception {
		FileManager files = plugin(start()).fileManager;
		YamlConfiguration data = new YamlConfiguration();
		data.values.put("kills", 3);
		files.saveData("stats", data);
		assertEquals(3, files.getConcreteData("stats").getInt("kills"));
		// A name that was only saved, never loaded, is expected to give null.
		assertNull(files.getLocalData("stats"));
		files.getLocalData("settings").values.put("range", 9);
		files.saveLocalData("settings");
		assertEquals(9, files.getConcreteData("settings").getInt("range"));
	}
}
