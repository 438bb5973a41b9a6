// Stand-in for Bukkit's API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
    private final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values){ this.values = values; }

    /**
     * The deep flag is ignored and only top-level keys come back; in Bukkit, passing true also
     * lists nested paths.
     */
    public Set<String> getKeys(boolean deep){ return values.keySet(); }

    public Object get(String path){
        Object value = values;
        for(String key : path.split("\\.")){
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value;
    }

    public void set(String path, Object value){
        String[] keys = path.split("\\.");
        Map<String, Object> section = values;
        for(int i = 0; i < keys.length - 1; i++){
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }

    public boolean contains(String path){ return get(path) != null; }

    public ConfigurationSection getConfigurationSection(String path){
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    /**
     * Casts the value, so a number here throws, where Bukkit returns the value's text.
     */
    public String getString(String path){ return (String) get(path); }

    public int getInt(String path){
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path){ return Boolean.TRUE.equals(get(path)); }

    public List<String> getStringList(String path){
        Object value = get(path);
        return value instanceof List ? (List<String>) value : new ArrayList<>();
    }
}
