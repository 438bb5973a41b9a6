// Stand-in for Bukkit's API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void enablePlugin(JavaPlugin plugin){
        plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
    }

    public JavaPlugin getPlugin(String name){ return plugins.get(name); }

    public JavaPlugin[] getPlugins(){ return plugins.values().toArray(new JavaPlugin[0]); }

    /**
     * The plugin argument is ignored and handlers are keyed by method, so a second listener of the
     * same class replaces the first; Bukkit keeps both.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin){
        for(Method method : listener.getClass().getMethods()){
            if(method.isAnnotationPresent(EventHandler.class)){
                handlers.put(method, listener);
            }
        }
    }

    public void callEvent(Object event){
        for(Map.Entry<Method, Listener> handler : handlers.entrySet()){
            if(handler.getKey().getParameterTypes()[0].isInstance(event)){
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                }catch(ReflectiveOperationException ex){
                    throw new IllegalStateException(ex);
                }
            }
        }
    }
}
