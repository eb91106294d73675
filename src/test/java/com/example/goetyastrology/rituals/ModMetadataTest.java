package com.example.goetyastrology.rituals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

class ModMetadataTest {

    @Test
    void modsTomlAndMixinConfigNameTheModItsDependenciesAndEveryMixinWithItsShadowedTargets() throws Exception {
        assertEquals("goety_astrology", Launcher.boot(Dist.DEDICATED_SERVER).modId);
        ClassLoader loader = getClass().getClassLoader();
        String toml = new String(loader.getResourceAsStream("META-INF/mods.toml").readAllBytes(), StandardCharsets.UTF_8);
        for (String dependency : List.of("goety\"\\s*mandatory=true", "curios\"\\s*mandatory=true", "jei\"\\s*mandatory=false")) {
            assertTrue(java.util.regex.Pattern.compile("modId=\"" + dependency).matcher(toml).find(), dependency);
        }

        JsonObject config;
        try (InputStream in = loader.getResourceAsStream("goety_astrology.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = config.get("package").getAsString();
        Set<String> listed = new TreeSet<>();
        for (String side : List.of("mixins", "client")) {
            for (JsonElement name : config.getAsJsonArray(side)) assertTrue(listed.add(pkg + "." + name.getAsString()));
        }
        // Every compiled class of the mixin package that carries @Mixin is listed, and nothing else.
        Path dir = Path.of(loader.getResource(pkg.replace('.', '/')).toURI());
        Set<String> found = new TreeSet<>();
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (mixinAnnotation(Files.readAllBytes(file)) != null) found.add(pkg + "." + file.getFileName().toString().replace(".class", ""));
            }
        }
        assertEquals(9, found.size());
        assertEquals(found, listed);

        for (String name : listed) {
            Class<?> mixin = Class.forName(name, false, loader);
            List<Class<?>> targets = new ArrayList<>();
            AnnotationNode annotation = mixinAnnotation(loader.getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes());
            for (int i = 0; i < annotation.values.size(); i += 2) {
                if (annotation.values.get(i).equals("value")) {
                    for (Object type : (List<?>) annotation.values.get(i + 1)) targets.add(Class.forName(((Type) type).getClassName(), false, loader));
                }
            }
            assertTrue(!targets.isEmpty(), name);
            for (Class<?> target : targets) {
                assertTrue(Files.exists(Path.of("stubs/src/main/java", target.getName().replace('.', '/') + ".java")), target::getName);
                for (Field field : mixin.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Shadow.class)) {
                        assertEquals(field.getType(), target.getDeclaredField(field.getName()).getType(), name + " " + field);
                    }
                }
                for (Method method : mixin.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Shadow.class)) {
                        assertEquals(method.getReturnType(), target.getDeclaredMethod(method.getName(), method.getParameterTypes()).getReturnType(), name + " " + method);
                    }
                }
            }
        }
    }

    /** The class's @Mixin annotation (kept in the class file, not at run time), or null. */
    private static AnnotationNode mixinAnnotation(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
        if (node.invisibleAnnotations == null) return null;
        return node.invisibleAnnotations.stream().filter(a -> a.desc.equals(Type.getDescriptor(Mixin.class))).findFirst().orElse(null);
    }
}
