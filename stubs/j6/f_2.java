// Stand-in for the remote-config SDK's config container: a JSON object of parameters.
package j6;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class f_2 {

    final JSONObject parameters;

    /**
     * Holds only parameters; the SDK's container also keeps a fetch time.
     */
    f_2(JSONObject parameters) {
        this.parameters = parameters;
    }

    public static b_2 a() {
        return new b_2();
    }

    public static class b_2 {

        private final JSONObject parameters = new JSONObject();

        public b_2 a(Map<String, String> values) throws JSONException {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                parameters.put(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public f_2 a() {
            return new f_2(parameters);
        }
    }
}
