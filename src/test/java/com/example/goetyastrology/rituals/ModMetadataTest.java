/*
 * Checks the mod's packaging against its compiled classes. It checks the mod id the launcher
 * boots, the dependencies mods.toml declares, and that the mixin config lists exactly the classes
 * of its package that carry @Mixin. For remapped injectors, each method selector and each INVOKE
 * or FIELD target must resolve through the refmap to a declared method of a target class, and a
 * checked call must really occur in the selected method's bytecode. The config is read first
 * because it names both the package and the refmap resource. The ASM helpers parse class bytes,
 * find the class-retained @Mixin and read annotation values by key.
 */
package com.example.goetyastrology.rituals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.refmap.ReferenceMapper;

class ModMetadataTest {

    @Test
    void modsTomlAndMixinConfigNameTheModItsDependenciesAndEveryMixinWithItsTargetsThroughTheRefmap() throws Exception {
        // Booting the dedicated-server launcher must report this mod's id before any resource is
        // read.
        assertEquals("goety_astrology", Launcher.boot(Dist.DEDICATED_SERVER).modId);
        ClassLoader loader = getClass().getClassLoader();
        String toml = new String(loader.getResourceAsStream("META-INF/mods.toml").readAllBytes(), StandardCharsets.UTF_8);
        // Each pattern is appended to modId=" so it must match the id's closing quote, then any
        // whitespace including a newline, then the mandatory flag. The last one requires the third
        // dependency to be optional. The pattern doubles as the failure message.
        for (String dependency : List.of("goety\"\\s*mandatory=true", "curios\"\\s*mandatory=true", "jei\"\\s*mandatory=false")) {
            assertTrue(java.util.regex.Pattern.compile("modId=\"" + dependency).matcher(toml).find(), dependency);
        }

        JsonObject config;
        try (InputStream in = loader.getResourceAsStream("goety_astrology.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Names in the config are relative to "package", so full names join the two with a dot.
        String pkg = config.get("package").getAsString();
        Set<String> listed = new TreeSet<>();
        // The common and client arrays merge into one set, and add returns false on a repeat, so a
        // class listed twice, in one array or across both, fails.
        for (String side : List.of("mixins", "client")) {
            for (JsonElement name : config.getAsJsonArray(side)) assertTrue(listed.add(pkg + "." + name.getAsString()));
        }
        // Every compiled class of the mixin package that carries @Mixin is listed, and nothing else.
        Path dir = Path.of(loader.getResource(pkg.replace('.', '/')).toURI());
        Set<String> found = new TreeSet<>();
        // Files.list is not recursive, so only class files directly in the package directory are
        // examined. A nested class file is added only if it carries @Mixin itself.
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (mixinAnnotation(classNode(Files.readAllBytes(file))) != null) found.add(pkg + "." + file.getFileName().toString().replace(".class", ""));
            }
        }
        // The count pins the number of mixins, and the set equality fails on a listed class
        // without @Mixin as well as on an annotated class the config leaves out.
        assertEquals(9, found.size());
        assertEquals(found, listed);
        // Forge runs the game under SRG names: each name a remapped injector writes is read through the refmap.
        ReferenceMapper refmap;
        // The config's refmap value serves twice: as the resource path to open and as the name
        // passed to ReferenceMapper.read.
        try (Reader in = new InputStreamReader(loader.getResourceAsStream(config.get("refmap").getAsString()), StandardCharsets.UTF_8)) {
            refmap = ReferenceMapper.read(in, config.get("refmap").getAsString());
        }
        // Counts every remapped method selector and INVOKE or FIELD target that passes the checks.
        // It is pinned at the end, so adding or dropping an injector changes the expected total.
        int mapped = 0;

        for (String name : listed) {
            // Passing false loads the mixin without running its static initialiser, since only
            // reflection on its declared members is needed.
            Class<?> mixin = Class.forName(name, false, loader);
            List<Class<?>> targets = new ArrayList<>();
            // The class is parsed again with ASM because @Mixin is kept only in the class file,
            // where reflection cannot see it.
            ClassNode node = classNode(loader.getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes());
            AnnotationNode annotation = mixinAnnotation(node);
            // The @Mixin value is a list of ASM Type objects, and each is resolved to a class with
            // the same loader, uninitialised.
            for (Object type : (List<?>) value(annotation, "value")) targets.add(Class.forName(((Type) type).getClassName(), false, loader));
            assertTrue(!targets.isEmpty(), name);
            // Remapping defaults to on: only an explicit false on @Mixin turns it off, and an
            // absent key yields null.
            boolean remapped = !Boolean.FALSE.equals(value(annotation, "remap"));
            for (MethodNode handler : node.methods) {
                List<AnnotationNode> annotations = new ArrayList<>();
                // ASM leaves either list null when a method has no annotations of that retention,
                // so both are checked before they are merged.
                if (handler.visibleAnnotations != null) annotations.addAll(handler.visibleAnnotations);
                if (handler.invisibleAnnotations != null) annotations.addAll(handler.invisibleAnnotations);
                for (AnnotationNode injector : annotations) {
                    Object remap = value(injector, "remap");
                    // Annotations without a "method" key are not injectors and are skipped. An
                    // injector's own remap flag overrides the class-level one, and unremapped
                    // injectors are skipped.
                    if (value(injector, "method") == null || !(remap == null ? remapped : (Boolean) remap)) continue;
                    List<String> methods = new ArrayList<>();
                    for (Object method : (List<?>) value(injector, "method")) {
                        // Wildcard selectors are skipped, so they are neither resolved nor
                        // counted.
                        if (((String) method).contains("*")) continue;
                        String target = mapped(refmap, node.name, (String) method, loader);
                        // The resolved reference must begin with the descriptor of one of the
                        // mixin's targets, for example "Lpkg/Target;", so the method lies on a
                        // class the mixin applies to.
                        assertTrue(targets.stream().anyMatch(t -> target.startsWith(Type.getDescriptor(t))), target);
                        // Kept so each @At target below can be looked for in the bodies of these
                        // methods.
                        methods.add(target);
                        mapped++;
                    }
                    Object at = value(injector, "at");
                    // A single @At node and a list of them are both accepted, and a missing "at"
                    // yields no points.
                    for (Object point : at == null ? List.of() : at instanceof List<?> list ? list : List.of(at)) {
                        AnnotationNode a = (AnnotationNode) point;
                        // Only INVOKE and FIELD points name a member in "target". Other points,
                        // and points with remap explicitly false, are skipped.
                        if (Boolean.FALSE.equals(value(a, "remap")) || !List.of("INVOKE", "FIELD").contains(value(a, "value"))) continue;
                        String target = mapped(refmap, node.name, (String) value(a, "target"), loader);
                        mapped++;
                        // Required by the config's defaultRequire: each target method of the stand-in makes the call.
                        if (Integer.valueOf(0).equals(value(injector, "require"))) continue;
                        for (String method : methods) {
                            // The reference's owner sits between the leading L and the first
                            // semicolon, so "Lpkg/Owner;m_1_()V" yields the resource
                            // "pkg/Owner.class".
                            ClassNode owner = classNode(loader.getResourceAsStream(method.substring(1, method.indexOf(';')) + ".class").readAllBytes());
                            // The method is matched by the name-plus-descriptor suffix after the
                            // semicolon. orElseThrow fails the test if the owner's class file
                            // lacks it.
                            MethodNode body = owner.methods.stream().filter(m -> method.endsWith(";" + m.name + m.desc)).findFirst().orElseThrow();
                            // A call instruction counts only if its owner, name and descriptor
                            // rebuild exactly into the target string. A call made through a
                            // different owner class does not match.
                            assertTrue(Arrays.stream(body.instructions.toArray()).anyMatch(i -> i instanceof MethodInsnNode call
                                    && target.equals("L" + call.owner + ";" + call.name + call.desc)), method + " calls " + target);
                        }
                    }
                }
            }
            // @Shadow members are not read through the refmap: they carry their SRG names and are found as named.
            for (Class<?> target : targets) {
                // The path is relative to the working directory, so the test must run from the
                // project root.
                assertTrue(Files.exists(Path.of("stubs/src/main/java", target.getName().replace('.', '/') + ".java")), target::getName);
                for (Field field : mixin.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Shadow.class)) {
                        // A shadowed field must be declared on the target itself under the same
                        // name, not inherited. getDeclaredField throws if it is missing, and the
                        // two types must be equal.
                        assertEquals(field.getType(), target.getDeclaredField(field.getName()).getType(), name + " " + field);
                    }
                }
                for (Method method : mixin.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Shadow.class)) {
                        // A shadowed method is looked up by name and exact parameter types, and
                        // then only the return types are compared.
                        assertEquals(method.getReturnType(), target.getDeclaredMethod(method.getName(), method.getParameterTypes()).getReturnType(), name + " " + method);
                    }
                }
            }
        }
        assertEquals(10, mapped);
    }

    /**
     * The reference the refmap gives for what the mixin wrote, which must be a method of the stand-in with that name
     * and descriptor, of the owner and descriptor written (if any).
     */
    private static String mapped(ReferenceMapper refmap, String mixin, String written, ClassLoader loader) throws Exception {
        // The mixin's internal class name is the lookup context for the written selector.
        String target = refmap.remap(mixin, written);
        // The entry must resolve the same through the "searge" context as through the default one.
        assertEquals(target, refmap.remapWithContext("searge", mixin, written));
        // The result must be a full reference: "L", an owner, ";", an m_ number _ name, then a
        // descriptor.
        assertTrue(target.matches("L[^;]+;m_\\d+_\\(.*"), mixin + " " + written + " -> " + target);
        // A descriptor written in the selector must survive unchanged at the end of the mapped
        // reference.
        if (written.contains("(")) assertTrue(target.endsWith(written.substring(written.indexOf('('))), target);
        // An owner written in the selector must survive as the mapped reference's owner.
        if (written.startsWith("L")) assertTrue(target.startsWith(written.substring(0, written.indexOf(';') + 1)), target);
        // The owner descriptor, for example "Lpkg/Owner;", is turned into "pkg.Owner" and loaded
        // without initialisation.
        Class<?> owner = Class.forName(Type.getType(target.substring(0, target.indexOf(';') + 1)).getClassName(), false, loader);
        // The owner must declare a method whose name plus descriptor ends the reference, which
        // proves the refmap names a real member.
        assertTrue(Arrays.stream(owner.getDeclaredMethods()).anyMatch(m -> target.endsWith(";" + m.getName() + Type.getMethodDescriptor(m))), target);
        return target;
    }

    private static Object value(AnnotationNode annotation, String key) {
        // ASM stores annotation elements as alternating name and value entries, hence the step of
        // two. The list is null when no element is written explicitly, and a default value is
        // never seen, so callers read null as "use the default".
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(key)) return annotation.values.get(i + 1);
        }
        return null;
    }

    private static ClassNode classNode(byte[] bytes) {
        ClassNode node = new ClassNode();
        // Flag 0 parses everything, including method bodies, which the call-site check scans.
        new ClassReader(bytes).accept(node, 0);
        return node;
    }

    /** The class's @Mixin annotation (kept in the class file, not at run time), or null. */
    private static AnnotationNode mixinAnnotation(ClassNode node) {
        // ASM leaves the list null when the class has no class-retained annotations.
        if (node.invisibleAnnotations == null) return null;
        // Matches on the annotation descriptor "Lorg/spongepowered/asm/mixin/Mixin;".
        return node.invisibleAnnotations.stream().filter(a -> a.desc.equals(Type.getDescriptor(Mixin.class))).findFirst().orElse(null);
    }
}
