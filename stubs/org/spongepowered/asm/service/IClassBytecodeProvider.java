// Stand-in for Sponge Mixin class org.spongepowered.asm.service.IClassBytecodeProvider: only the members this mod calls.
package org.spongepowered.asm.service;

import java.io.IOException;

import org.objectweb.asm.tree.ClassNode;

/** Reads a class's bytecode into a tree. */
public interface IClassBytecodeProvider {
    ClassNode getClassNode(String name) throws ClassNotFoundException, IOException;
}
