/*
 * Loads the example mod setup once and checks that its registries, configs and creative tab came
 * out as expected, so a failure anywhere on the start path shows up in this one test.
 */
package com.er;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.er.example.ExampleLoader;
import com.er.item.PropertyGreatswordItem;
import com.er.particle.ERParticles;
import com.er.registry.ERCreativeTabs;
import com.er.registry.EREntities;
import com.er.registry.ERItems;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void loadingRegistersWeaponsSkinsParticlesEntitiesConfigsAndTheTab() {
        // Must run first, since every following assertion reads registries that this load fills.
        ExampleLoader.load();
        assertEquals(ERItems.CLAYMORE.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("er_animations", "claymore")));
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("er_animations", "uchigatana_frosty")));
        ERItems.SKINNED_WEAPONS.forEach(skin -> assertNotNull(ForgeRegistries.ITEMS.getKey(skin.get())));
        assertEquals(new ResourceLocation("er_animations", "frostbite"), ForgeRegistries.PARTICLE_TYPES.getKey(ERParticles.FROSTBITE.get()));
        assertEquals(new ResourceLocation("er_animations", "slash"), ForgeRegistries.ENTITY_TYPES.getKey(EREntities.SLASH.get()));
        // Exactly three config specs must report loaded; adding or removing a config changes this
        // count.
        assertEquals(3, ModLoadingContext.get().getConfigs().stream().filter(c -> c.getSpec().isLoaded()).count());

        // Copied into a list so positions can be checked: the first entry is a property
        // greatsword, and the uchigatana sits at index ALL_WEAPONS.size() - 2, so reordering
        // weapon registration breaks this assertion.
        List<ItemStack> tab = List.copyOf(ERCreativeTabs.WEAPONS.get().m_260957_());
        assertTrue(tab.get(0).m_41720_() instanceof PropertyGreatswordItem);
        assertEquals(ERItems.UCHIGATANA.get(), tab.get(ERItems.ALL_WEAPONS.size() - 2).m_41720_());
    }
}
