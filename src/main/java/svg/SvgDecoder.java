/*
 * Glide decoding step that parses a raw input stream into an SVG document wrapped as a resource;
 * its output type is the input SvgDrawableTranscoder takes.
 */
package svg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide step that parses a downloaded stream as an SVG document.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Accepts every stream without inspecting it, so a source that is not SVG fails only
        // later, in decode.
        return true;
    }

    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        try {
            return new SimpleResource<>(SVG.getFromInputStream(source));
        } catch (SVGParseException e) {
            // A parse error is rethrown as the IOException that decode declares, so Glide reports
            // a failed load with the parse error kept as the cause.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
