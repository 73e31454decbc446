// Part of the backend stand-in: the car search, a keyword over the car list of one lease kind.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class SearchEndpoints {

    static void register(final BackendServer server) {
        // The rows of the request's type, as the car list answers them unfiltered and in one page,
        // whose model name holds the keyword (any case), paged.
        server.on("app/car/search.do", request -> {
            String keyword = request.field("keyword").trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) {
                throw new BackendServer.Failure(0, "请输入搜索内容");
            }
            Map<String, String> fields = new HashMap<>();
            fields.put("type", request.field("type"));
            fields.put("pageSize", String.valueOf(server.seed().getAsJsonArray("carModels").size()));
            JsonArray rows = (JsonArray) server.handler("app/car/modelList.do").handle(new BackendServer.Request(fields, request.headers));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : rows) {
                if (row.getAsJsonObject().get("carModelName").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(row.getAsJsonObject());
                }
            }
            return server.page(found, request);
        });
    }
}
