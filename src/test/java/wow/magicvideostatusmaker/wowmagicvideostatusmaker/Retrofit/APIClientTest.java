/*
 * Checks the Retrofit client against the local server in two cases. A category request returns the
 * two served categories, with icon paths made absolute from the base URL. A response body with
 * extra JSON after the first value makes the call throw.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model.Datum;

public class APIClientTest extends AppTestBase {

    @BeforeClass
    public static void serveTrailingJson() {
        // The body holds a complete object followed by a second value, which the converter has to
        // reject. Content length is set from the byte count before writing.
        server.http.createContext("/trailing/category", exchange -> {
            byte[] body = "{\"data\":[]} {}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Test
    public void readsCategoryListFromServer() throws Exception {
        // The client is built from MyApplication.updateUrl, so it must wait until remote settings
        // have set it.
        waitFor(() -> server.baseUrl().equals(MyApplication.updateUrl));
        List<Datum> categories = APIClient.createRetrofit().create(APIInterface.class).getCategory().execute().body().getData();
        assertEquals(2, categories.size());
        assertEquals(Integer.valueOf(2), categories.get(1).getId());
        // The icon is expected as the server's base URL followed by the served file path.
        assertEquals(server.baseUrl() + "files/cat1.png", categories.get(0).getIcon());
    }

    @Test
    public void converterRejectsTrailingJson() {
        waitFor(() -> server.baseUrl().equals(MyApplication.updateUrl));
        // Retrofit resolves the category path against this base, so the request lands on
        // /trailing/category.
        MyApplication.updateUrl = server.baseUrl() + "trailing/";
        assertThrows(Exception.class, () -> APIClient.createRetrofit().create(APIInterface.class).getCategory().execute());
        // The base URL is put back so later tests in the class reach the normal server.
        MyApplication.updateUrl = server.baseUrl();
    }
}
