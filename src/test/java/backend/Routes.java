package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** Test only: answers the stand-in doesn't give by itself. */
public final class Routes {

    private static Server.Handler icons;

    private Routes() {
    }

    /** The home's top icons as the stand-in gives them, the one at the index without its link; -1 puts them back. */
    public static synchronized void iconWithoutLink(int index) {
        String path = "/salon/index/getHomeAdvertIconConfig";
        if (icons == null) {
            icons = Server.API.get(path);
        }
        Server.Handler given = icons;
        Server.API.put(path, index < 0 ? given : r -> {
            List<?> list = (List<?>) given.on(r);
            ((JsonObject) list.get(index)).remove("schemaUrl");
            return list;
        });
    }
}
