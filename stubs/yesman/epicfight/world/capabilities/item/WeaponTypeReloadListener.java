// Stand-in for Epic Fight class yesman.epicfight.world.capabilities.item.WeaponTypeReloadListener: only the members this mod calls.
package yesman.epicfight.world.capabilities.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModLoader;

import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/** The weapon types by name; each makes a capability builder for an item. */
public class WeaponTypeReloadListener {
    private static final Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> PRESETS = new HashMap<>();

    /** Puts Epic Fight's own types, lets mods add or replace types through the preset event, keeps the result. */
    public static void registerDefaultWeaponTypes() {
        Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> types = new LinkedHashMap<>();
        types.put(new ResourceLocation("epicfight", "greatsword"), item -> WeaponCapability.builder()
                .category(CapabilityItem.WeaponCategories.GREATSWORD).styleProvider(p -> CapabilityItem.Styles.TWO_HAND));
        types.put(new ResourceLocation("epicfight", "sword"), item -> WeaponCapability.builder()
                .category(CapabilityItem.WeaponCategories.SWORD));
        types.put(new ResourceLocation("epicfight", "tachi"), item -> WeaponCapability.builder()
                .category(CapabilityItem.WeaponCategories.TACHI).styleProvider(p -> CapabilityItem.Styles.TWO_HAND));
        WeaponCapabilityPresetRegistryEvent event = new WeaponCapabilityPresetRegistryEvent(types);
        ModLoader.get().postEvent(event);
        PRESETS.putAll(event.getTypeEntry());
        EpicFightCapabilities.clearItemCapabilities();
    }

    /** The type named "ns:path", or null. */
    public static Function<Item, CapabilityItem.Builder> get(String typeName) {
        return PRESETS.get(new ResourceLocation(typeName));
    }

    public static Set<ResourceLocation> types() {
        return Collections.unmodifiableSet(PRESETS.keySet());
    }
}
