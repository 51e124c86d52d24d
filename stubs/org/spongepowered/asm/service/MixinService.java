// Stand-in for Sponge Mixin class org.spongepowered.asm.service.MixinService: only the members this mod calls.
package org.spongepowered.asm.service;

import java.io.IOException;
import java.io.InputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

/** The running Mixin service; its bytecode provider reads classes from the classpath with ASM. */
public final class MixinService {
    private static final MixinService INSTANCE = new MixinService();

    private MixinService() {}

    public static MixinService getService() { return INSTANCE; }

    public IClassBytecodeProvider getBytecodeProvider() {
        return MixinService::read;
    }

    private static ClassNode read(String name) throws ClassNotFoundException, IOException {
        String resource = name.replace('.', '/') + ".class";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = MixinService.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, 0);
            return node;
        }
    }
}
