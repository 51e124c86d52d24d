// Stand-in for Epic Fight class yesman.epicfight.world.capabilities.EpicFightCapabilities: only the members this mod calls.
package yesman.epicfight.world.capabilities;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.client.world.capabilites.entitypatch.player.AbstractClientPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponTypeReloadListener;

/** Finds the patch of an entity and the capability of an item. */
public final class EpicFightCapabilities {
    private static final Pattern TYPE = Pattern.compile("\"type\"\\s*:\\s*\"([^\"]+)\"");
    private static final Map<Entity, EntityPatch<?>> PATCHES = new WeakHashMap<>();
    private static final Map<Item, CapabilityItem> ITEMS = new HashMap<>();

    private EpicFightCapabilities() {}

    /** The entity's patch, made on first ask and kept; null when it has none or it is not of the type. */
    public static <T extends EntityPatch<?>> T getEntityPatch(Entity entity, Class<T> type) {
        if (entity == null) return null;
        EntityPatch<?> patch = PATCHES.get(entity);
        // Patches are made here on first request, from the entity's class alone. Epic Fight
        // attaches them as capabilities when the entity is constructed.
        if (patch == null) {
            if (entity instanceof ServerPlayer player) patch = new ServerPlayerPatch(player);
            else if (entity instanceof AbstractClientPlayer player) patch = new AbstractClientPlayerPatch<>(player);
            else if (entity instanceof Player player) patch = new PlayerPatch<>(player);
            else if (entity instanceof LivingEntity living) patch = new LivingEntityPatch<>(living);
            else return null;
            PATCHES.put(entity, patch);
        }
        return type.isInstance(patch) ? type.cast(patch) : null;
    }

    /** The capability of the weapon type named by the item's data/<ns>/capabilities/weapons/<path>.json, else EMPTY. */
    public static CapabilityItem getItemStackCapability(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return CapabilityItem.EMPTY;
        Item item = stack.m_41720_();
        CapabilityItem cap = ITEMS.get(item);
        if (cap == null) {
            cap = capabilityOf(item);
            ITEMS.put(item, cap);
        }
        return cap;
    }

    /** Forgets the item capabilities (the weapon types were reloaded). */
    public static void clearItemCapabilities() {
        ITEMS.clear();
    }

    private static CapabilityItem capabilityOf(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        if (id == null) return CapabilityItem.EMPTY;
        String file = "data/" + id.m_135827_() + "/capabilities/weapons/" + id.m_135815_() + ".json";
        try (InputStream in = EpicFightCapabilities.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return CapabilityItem.EMPTY;
            // Only the "type" field is read, by regex, from a classpath resource. Epic Fight's
            // item capability reload listener parses the whole JSON, attributes included, from
            // loaded data packs.
            Matcher m = TYPE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Function<Item, CapabilityItem.Builder> type = m.find() ? WeaponTypeReloadListener.get(m.group(1)) : null;
            return type == null ? CapabilityItem.EMPTY : type.apply(item).build();
        } catch (IOException e) {
            return CapabilityItem.EMPTY;
        }
    }
}
