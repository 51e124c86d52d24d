package com.er.vfx.entity;

/** What a {@link VfxEntity} draws. */
public enum VfxStyle { LIGHTNING_BURST, LIGHTNING_WARNING }
