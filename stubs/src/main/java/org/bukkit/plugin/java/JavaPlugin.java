// Stand-in for Bukkit's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final File configFile = new File("plugins/" + getName(), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private Map<String, Object> config;

    public void onEnable(){}

    public String getName(){ return (String) description.get("name"); }

    public Command getCommand(String name){
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
    }

    public ConfigurationSection getConfig(){
        if(config == null){
            // Reads only the file, with no defaults taken from the jar's config.yml, whereas
            // Bukkit adds them.
            try(Reader in = new FileReader(configFile)){
                config = new Yaml().load(in);
            }catch(IOException ex){
                config = new LinkedHashMap<>();
            }
        }
        return new ConfigurationSection(config);
    }

    public void saveConfig(){
        try(Writer out = new FileWriter(configFile)){
            new Yaml().dump(config, out);
        }catch(IOException ex){
            throw new UncheckedIOException(ex);
        }
    }

    public void saveDefaultConfig(){
        if(!configFile.exists()){
            configFile.getParentFile().mkdirs();
            // Re-dumps the resource through YAML and replaces the loaded config, whereas Bukkit
            // copies the file as it is.
            config = new Yaml().load(getClass().getClassLoader().getResourceAsStream("config.yml"));
            saveConfig();
        }
    }
}
