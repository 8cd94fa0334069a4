// Stand-in for GeckoLib's GeoModel: names an animatable's files and finds animations in its animation file.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoItem;

public abstract class GeoModel<T extends GeoItem> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /**
     * Reads the JSON file on each call, where GeckoLib returns a baked Animation from its loaded
     * cache.
     */
    public JsonObject getAnimation(T animatable, String name) throws IOException {
        ResourceLocation file = getAnimationResource(animatable);
        try (Reader reader = new InputStreamReader(
                GeoModel.class.getResourceAsStream("/assets/" + file.namespace() + "/" + file.path()))) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations").getAsJsonObject(name);
        }
    }
}
