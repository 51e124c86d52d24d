/*
 * Decides whether each compatibility mixin may be applied by reading its target's bytecode through
 * Mixin's bytecode provider and checking for one exact shape of method calls or static field
 * reads. shouldApplyMixin sends mixins whose name ends in "EquipmentDisplayHolsterMixin" to
 * supportsHolster, which also requires supports to pass on a second, named class. Every other
 * mixin goes to supports alone. Each verdict, including false after a failed read, is cached per
 * target name, so later queries for that target skip the bytecode read. A missing target class
 * gives false silently, while an unfamiliar shape or a read error gives false with a warning.
 */
package com.er.mixin.compat;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.service.MixinService;

public final class EquipmentDisplayMixinPlugin implements IMixinConfigPlugin {
    /**
     * Method name joined to its JVM descriptor, compared with method.name + method.desc, so an
     * overload with other parameters or another return type does not match.
     */
    public static final String RENDER_METHOD = "renderLayer(Lyesman/epicfight/client/world/capabilites/entitypatch/player/AbstractClientPlayerPatch;Lnet/minecraft/client/player/AbstractClientPlayer;Lnet/minecraft/client/renderer/entity/layers/RenderLayer;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I[Lyesman/epicfight/api/utils/math/OpenMatrix4f;FFFF)V";
    public static final String HOLSTER_METHOD = "hidesOffHand(Lnet/minecraft/world/entity/LivingEntity;)Z";
    private static final Logger LOGGER = LogManager.getLogger("er_animations");
    /**
     * Keyed by target class name only, so any later mixin on an already checked target gets the
     * stored answer without another inspection.
     */
    private final Map<String, Boolean> supportByTarget = new HashMap<>();

    @Override
    public void onLoad(String mixinPackage) {}
    @Override
    public String getRefMapperConfig() { return null; }

    @Override
    public boolean shouldApplyMixin(String target, String mixin) {
        // Repeated queries for a known target return here, including cached false results.
        Boolean cached = supportByTarget.get(target);
        if (cached != null) return cached;

        // Stays false when any of the catches below is taken, and that false is cached too.
        boolean supported = false;
        try {
            var provider = MixinService.getService().getBytecodeProvider();
            var classNode = provider.getClassNode(target);
            // The holster check needs both its own target shape and the named class to pass
            // supports; one failing makes the mixin skip.
            supported = mixin.endsWith("EquipmentDisplayHolsterMixin")
                ? supportsHolster(classNode)
                    && supports(provider.getClassNode("com.alfr3xd.enhancedequipmentdisplay.forge.client.compat.epicfight.EpicFightHook$GearInHandLayer"))
                : supports(classNode);
            if (!supported) {
                LOGGER.warn("Enhanced Equipment Display has an unfamiliar renderer adapter; Armaments' optional display adapter is disabled.");
            }
        } catch (ClassNotFoundException ignored) {
            // Optional external mod is not present.
        } catch (IOException | RuntimeException | LinkageError e) {
            // LinkageError is caught as well, so a class that fails to link while being inspected
            // disables the adapter instead of aborting mixin selection.
            LOGGER.warn("Cannot inspect Enhanced Equipment Display's renderer adapter; Armaments' optional display adapter is disabled: {}", e.toString());
        }
        // Runs after success and after every caught failure alike.
        supportByTarget.put(target, supported);
        return supported;
    }

    /**
     * Looks for an instance method with exactly RENDER_METHOD's name and descriptor and counts
     * three particular calls in its body, each of which must appear exactly once. For example, a
     * body calling isOffhandItemValid twice gives gates == 2 and false. Only the first matching
     * method is examined, and a class without one gives false.
     */
    public static boolean supports(ClassNode targetClass) {
        for (var method : targetClass.methods) {
            // Modifier.STATIC and Modifier.ABSTRACT have the same bit values as the JVM access
            // flags in method.access, so the mask rejects static and abstract methods.
            if ((method.name + method.desc).equals(RENDER_METHOD) && (method.access & (Modifier.STATIC | Modifier.ABSTRACT)) == 0) {
                int gates = 0;
                int stacks = 0;
                int shields = 0;

                for (AbstractInsnNode insn : method.instructions) {
                    // Only method invocations are counted, and the owner must match exactly, so a
                    // call compiled against a subclass as owner is not counted.
                    if (!(insn instanceof MethodInsnNode call)) continue;
                    if (call.owner.equals("yesman/epicfight/client/world/capabilites/entitypatch/player/AbstractClientPlayerPatch")
                        && call.name.equals("isOffhandItemValid") && call.desc.equals("()Z")) {
                        gates++;
                    }
                    // Either of the two names for the offhand item getter is accepted, as long as
                    // the descriptor returns an ItemStack.
                    if (call.owner.equals("net/minecraft/client/player/AbstractClientPlayer")
                        && (call.name.equals("getOffhandItem") || call.name.equals("m_21206_")) && call.desc.equals("()Lnet/minecraft/world/item/ItemStack;")) {
                        stacks++;
                    }
                    if (call.owner.equals("com/alfr3xd/enhancedequipmentdisplay/client/render/OffHandShield")
                        && call.name.equals("ridesOnBack") && call.desc.equals("(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;)Z")) {
                        shields++;
                    }
                }
                // Zero or more than one of any call means the body differs from the expected
                // layout.
                return gates == 1 && stacks == 1 && shields == 1;
            }
        }
        return false;
    }

    /**
     * Requires a static, non-abstract, non-native hidesOffHand(LivingEntity) method that reads
     * each of two Method-typed static fields of its own class exactly once.
     */
    public static boolean supportsHolster(ClassNode rendererClass) {
        for (var method : rendererClass.methods) {
            if ((method.name + method.desc).equals(HOLSTER_METHOD)
                && (method.access & Modifier.STATIC) != 0 && (method.access & (Modifier.ABSTRACT | Modifier.NATIVE)) == 0) {
                int validity = 0;
                int mode = 0;
                for (AbstractInsnNode insn : method.instructions) {
                    // Only GETSTATIC of a field declared on rendererClass itself with type
                    // java.lang.reflect.Method counts. Reads of same-named fields on other classes
                    // are ignored.
                    if (insn instanceof FieldInsnNode field
                        && field.getOpcode() == Opcodes.GETSTATIC
                        && field.owner.equals(rendererClass.name)
                        && field.desc.equals("Ljava/lang/reflect/Method;")) {
                        if (field.name.equals("isOffhandItemValid")) validity++;
                        if (field.name.equals("overrideRender")) mode++;
                    }
                }
                // Example: two reads of overrideRender give mode == 2 and false.
                return validity == 1 && mode == 1;
            }
        }
        return false;
    }

    /**
     * A null list adds no mixins beyond those named in the config.
     */
    @Override public List<String> getMixins() { return null; }
    @Override public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}
    @Override public void preApply(String target, ClassNode node, String mixin, IMixinInfo info) {}
    @Override public void postApply(String target, ClassNode node, String mixin, IMixinInfo info) {}
}
