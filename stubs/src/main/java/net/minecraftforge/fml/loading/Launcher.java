// Stand-in for Forge's mod loader: reads the mod id from META-INF/mods.toml, loads Goety first (its
// registries and its @Mod.EventBusSubscriber classes), constructs the @Mod class with its MOD bus, binds
// the mod's @Mod.EventBusSubscriber classes, fires the registry events (blocks, items, then the rest) and
// the attribute events, loads the configs, posts common setup, then runs a server with an overworld.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static Launcher loaded;

    public final String modId;
    public final Dist dist;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<String> bound = new ArrayList<>();
    public Object mod;
    public MinecraftServer server;

    private Launcher(String modId, Dist dist) {
        this.modId = modId;
        this.dist = dist;
    }

    /** Loads the mod once per run; a later call hands back the same loaded mod. */
    public static synchronized Launcher boot(Dist dist) {
        if (loaded != null) {
            if (loaded.dist != dist) throw new IllegalStateException("Already loaded as " + loaded.dist);
            return loaded;
        }
        try {
            Launcher l = new Launcher(readModId(), dist);
            l.load();
            loaded = l;
            return l;
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static String readModId() throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (in == null) throw new IOException("No META-INF/mods.toml on the class path");
            Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IOException("mods.toml names no modId");
            return m.group(1);
        }
    }

    private void load() throws IOException, URISyntaxException, ReflectiveOperationException {
        FMLEnvironment.dist = dist;
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>(), goetySubscribers = new ArrayList<>();
        for (Class<?> c : modClasses()) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && sub.modid().equals(modId)) subscribers.add(c);
            if (sub != null && sub.modid().equals("goety")) goetySubscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");

        // Goety loads before this mod, which depends on it: its blocks and items are registered first and its
        // listeners bound.
        Class.forName("com.Polarice3.Goety.common.blocks.ModBlocks");
        Class.forName("com.Polarice3.Goety.common.items.ModItems");
        bind(goetySubscribers);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        ModLoadingContext.get().setActiveModId(modId);
        ModList.get().add(modId);
        mod = modClass.getDeclaredConstructor().newInstance();
        bind(subscribers);

        List<ForgeRegistry<?>> registries = new ArrayList<>(ForgeRegistry.all());
        registries.sort(Comparator.comparingInt(r -> switch (r.getRegistryName().toString()) {
            case "minecraft:block" -> 0;
            case "minecraft:item" -> 1;
            default -> 2;
        }));
        for (ForgeRegistry<?> r : registries) modBus.post(new RegisterEvent(r));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());

        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.getSpec().acceptConfig();
            modBus.post(new ModConfigEvent.Loading(config));
        }
        modBus.post(new FMLCommonSetupEvent());
        server = new MinecraftServer();
        if (dist == Dist.CLIENT) startClient();
    }

    /** Binds each subscriber class loaded on this side to the MOD or FORGE bus its annotation names. */
    private void bind(List<Class<?>> subscribers) {
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (!Arrays.asList(sub.value()).contains(dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            bound.add(sub.bus() + " " + c.getName());
        }
    }

    /**
     * As client: a client level and local player under a Minecraft instance, then the client
     * registration events and FMLClientSetupEvent on the mod bus, as the game posts them while it loads.
     */
    private void startClient() {
        ClientLevel level = new ClientLevel(Level.f_46428_);
        Minecraft mc = Minecraft.start(level, new LocalPlayer(level));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterKeyMappingsEvent(mc.f_91066_.keyMappings));
        modBus.post(new RegisterParticleProvidersEvent(mc.f_91061_));
        modBus.post(new RegisterShadersEvent(ResourceProvider.CLASSPATH));
        Set<ResourceLocation> models = new LinkedHashSet<>();
        modBus.post(new ModelEvent.RegisterAdditional(models));
        // No model files are shipped, so each extra model bakes to the plain cube.
        models.forEach(id -> mc.m_91304_().register(id, ModelManager.cube()));
        modBus.post(new FMLClientSetupEvent());
    }

    /** Every class compiled beside META-INF/mods.toml (the mod's own output folder or jar root). */
    private List<Class<?>> modClasses() throws IOException, URISyntaxException {
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
        Path root = Paths.get(toml.toURI()).getParent().getParent();
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                try {
                    out.add(Class.forName(name.substring(0, name.length() - 6), false, Launcher.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    System.err.println("[loader] skipped " + name + ": " + e);
                }
            }
        }
        return out;
    }

    /**
     * Plays an edit of the config file at runtime: the value at the dotted path is set in whichever of
     * the mod's configs holds it, and only ModConfigEvent.Reloading is posted, as for a file change.
     */
    public void editConfig(String path, Object value) {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            if (config.getSpec() instanceof ForgeConfigSpec spec && spec.setValue(path, value)) {
                modBus.post(new ModConfigEvent.Reloading(config));
                return;
            }
        }
        throw new IllegalArgumentException("No config value at " + path);
    }

    /** The mod's entries in each registry, by registry name. */
    public Map<ResourceLocation, List<ResourceLocation>> modEntries() {
        Map<ResourceLocation, List<ResourceLocation>> out = new java.util.LinkedHashMap<>();
        for (ForgeRegistry<?> r : ForgeRegistry.all()) {
            List<ResourceLocation> ids = r.entries().keySet().stream().filter(k -> k.m_135827_().equals(modId)).toList();
            if (!ids.isEmpty()) out.put(r.getRegistryName(), ids);
        }
        return out;
    }

    public static void main(String[] args) {
        boolean client = Arrays.asList(args).contains("client");
        int ticks = Arrays.stream(args).filter(a -> a.matches("\\d+")).mapToInt(Integer::parseInt).findFirst().orElse(20);
        Launcher l = boot(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        System.out.println("Loaded mod " + l.modId + " (" + l.mod.getClass().getName() + ") as " + l.dist);
        l.modEntries().forEach((registry, ids) -> {
            System.out.println("Registry " + registry + ": " + ids.size() + " entries");
            ids.forEach(id -> System.out.println("  " + id));
        });
        System.out.println("Bound " + l.bound.size() + " event subscribers:");
        l.bound.forEach(b -> System.out.println("  " + b));
        Minecraft mc = Minecraft.m_91087_();
        for (int i = 0; i < ticks; i++) {
            l.server.m_5705_();
            if (mc != null) {
                mc.m_91398_();
                mc.render(1.0F);
            }
        }
        System.out.println("Server ran " + l.server.m_129921_() + " ticks in " + l.server.m_129783_().m_46472_().m_135782_());
        if (mc != null) System.out.println("Client ticked and drew " + mc.f_91063_.frames + " frames");
    }
}
