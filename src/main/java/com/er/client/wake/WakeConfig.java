/*
 * Parses the wake properties file into two immutable tables: sprite families by id, and each wake
 * key's parts in index order. Both tables are replaced whole on each reload. The fields are
 * volatile, so readers on other threads see one table or the other, never one being built. A
 * client reload listener is what calls load, while resolve and family only read the tables.
 */
package com.er.client.wake;

import com.er.ERAnimations;
import com.er.client.MoveClass;
import com.er.wake.WakeSpec;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;

/** The wake data (assets/er_animations/wakes.properties), read on each client resource reload:
 *  {@code family.<id> = frames use fadeFrom fullbright} and {@code wake.<key>.<n> = name=value ...},
 *  the names being those of {@link WakeSpec.Part}; a missing name takes its default. */
public final class WakeConfig {
    private WakeConfig() {}

    private static final String FILE = "/assets/er_animations/wakes.properties";

    /**
     * Empty until the first reload, so resolve and family return nothing before then.
     */
    private static volatile Map<String, WakeSpec.Family> families = Map.of();
    private static volatile Map<String, List<WakeSpec.Part>> wakes = Map.of();

    public static void onRegisterReloadListeners(RegisterClientReloadListenersEvent event) {
        // The listener ignores the resource manager it receives and reads the file from the
        // classpath.
        event.registerReloadListener((ResourceManagerReloadListener) manager -> load());
    }

    private static void load() {
        Properties data = new Properties();
        // After a read error, the error is logged and parsing continues with whatever was loaded,
        // which may be nothing and so empties both tables.
        try (InputStream in = WakeConfig.class.getResourceAsStream(FILE)) {
            data.load(in);
        } catch (IOException e) {
            ERAnimations.LOGGER.warn("Could not read {}", FILE, e);
        }
        Map<String, WakeSpec.Family> fams = new HashMap<>();
        Map<String, TreeMap<Integer, WakeSpec.Part>> parts = new HashMap<>();
        for (String name : data.stringPropertyNames()) {
            // A key splits on dots: family.ember gives k[1] ember, and wake.fire.2 gives k[1] fire
            // and k[2] 2. Any key whose first segment is not family is read as a wake part.
            String[] k = name.split("\\.");
            String[] v = data.getProperty(name).trim().split("\\s+");
            if (k[0].equals("family")) {
                // The four values are taken in order as frames, use, fadeFrom and fullbright; for
                // example, 8 4 6 true.
                fams.put(k[1], new WakeSpec.Family(k[1], Integer.parseInt(v[0]), Integer.parseInt(v[1]),
                        Integer.parseInt(v[2]), Boolean.parseBoolean(v[3])));
            } else {
                parts.computeIfAbsent(k[1], x -> new TreeMap<>()).put(Integer.parseInt(k[2]), part(v));
            }
        }
        Map<String, List<WakeSpec.Part>> byKey = new HashMap<>();
        // TreeMap orders the parts by numeric index, so parts 1, 2 and 10 stay in that order
        // instead of the string order 1, 10, 2.
        parts.forEach((key, list) -> byKey.put(key, List.copyOf(list.values())));
        // Both maps are copied to immutable maps before being published, so readers can never
        // change them.
        families = Map.copyOf(fams);
        wakes = Map.copyOf(byKey);
    }

    private static WakeSpec.Part part(String[] fields) {
        Map<String, String> f = new HashMap<>();
        for (String field : fields) {
            // Splits at the first '=', so a value may itself contain '='.
            int eq = field.indexOf('=');
            f.put(field.substring(0, eq), field.substring(eq + 1));
        }
        // Missing names take defaults: rate and band 1, size 0.1, lifeMin and lifeMax 10, alpha 1,
        // drag 0.75, sway 0.012, lift 0.0015, and 0 for the rest. A missing tipBiased reads false
        // and a missing family reads null. Integer fields are truncated, so lifeMin=12.7 becomes
        // 12.
        return new WakeSpec.Part(f.get("family"), num(f, "rate", 1), Boolean.parseBoolean(f.get("tipBiased")),
                num(f, "band", 1), num(f, "carry", 0), num(f, "drift", 0), num(f, "wind", 0),
                num(f, "riseMin", 0), num(f, "riseMax", 0), num(f, "size", 0.1), num(f, "sizeVar", 0),
                (int) num(f, "lifeMin", 10), (int) num(f, "lifeMax", 10), (int) num(f, "delay", 0),
                num(f, "ignition", 0), num(f, "gravity", 0), (float) num(f, "alpha", 1),
                num(f, "drag", 0.75), num(f, "sway", 0.012), num(f, "lift", 0.0015));
    }

    private static double num(Map<String, String> f, String name, double fallback) {
        String v = f.get(name);
        // Any present value must parse as a double, or the whole load fails.
        return v == null ? fallback : Double.parseDouble(v);
    }

    /** The parts a wake key sheds (the same for every move and clip); empty when the key has none. */
    public static List<WakeSpec.Part> resolve(String key, MoveClass move, ResourceLocation clip) {
        // A null or unknown key gives an empty list, and move and clip do not change the result.
        return key == null ? List.of() : wakes.getOrDefault(key, List.of());
    }

    /** The sprite family of an id, if the data names it. */
    public static Optional<WakeSpec.Family> family(String id) {
        // Empty when no family line names this id.
        return Optional.ofNullable(families.get(id));
    }
}
