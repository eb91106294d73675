/*
 * Checks that the astral particle options convert both ways: parsed from command text, written to
 * and read back from a network buffer, and compared through their codec as a map of colour and
 * scale. It also checks that malformed command text fails at the right position.
 */
package com.example.goetyastrology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class ParticleOptionsTest {

    @Test
    void optionsReadFromACommandAndSurviveAPacket() throws CommandSyntaxException {
        Launcher.boot(Dist.DEDICATED_SERVER);
        // The text gives three colour components followed by the scale, as the encoded map below
        // shows.
        AstralMoteOptions mote = AstralMoteOptions.DESERIALIZER.m_5739_(ModParticles.ASTRAL_MOTE.get(), new StringReader("0.5 0.25 1.0 2.5"));
        assertEquals(Map.of("color", List.of(0.5F, 0.25F, 1.0F), "scale", 2.5F), AstralMoteOptions.CODEC.encode(mote));
        assertSame(ModParticles.ASTRAL_MOTE.get(), mote.m_6012_());

        FriendlyByteBuf buf = new FriendlyByteBuf();
        AstralSparkOptions.SOLAR.m_7711_(buf);
        AstralSparkOptions spark = AstralSparkOptions.DESERIALIZER.m_6507_(ModParticles.ASTRAL_SPARK.get(), buf);
        assertEquals(Map.of("color", List.of(1.0F, 0.86F, 0.5F), "scale", 1.0F), AstralSparkOptions.CODEC.encode(spark));
        // Zero readable bytes left means the reader consumed exactly what the writer wrote, no
        // more and no less.
        assertEquals(0, buf.readableBytes());

        CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> AstralSparkOptions.DESERIALIZER
                .m_5739_(ModParticles.ASTRAL_SPARK.get(), new StringReader("0.5 0.25 1.0,2.5")));
        // The cursor is 12 because the comma sits at index 12 of the input: 0.5 spans 0 to 2, 0.25
        // spans 4 to 7 and 1.0 spans 9 to 11.
        assertEquals(12, e.getCursor());
    }
}
