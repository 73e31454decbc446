// Part of the backend stand-in: the car search, a keyword over the car list of one lease kind.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SearchEndpoints {

    static void register(final BackendServer server) {
        // The car list's rows of the request's type (unfiltered) whose model name holds the keyword
        // (any case), paged.
        server.on("app/car/search.do", request -> {
            String keyword = request.field("keyword").trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) {
                throw new BackendServer.Failure(0, "请输入搜索内容");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : CarEndpoints.rows(server, request.intField("type", 0))) {
                if (row.get("carModelName").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(row);
                }
            }
            return server.page(found, request);
        });
    }
}
