package standin.server;

import com.google.gson.JsonArray;

/** What the backend stand-in keeps of the student's photo scores, for the preparing tests. */
public final class Uploads {

    private Uploads() {
    }

    /** The pages of the latest photo score uploaded, as the server stored them. */
    public static String latestPages() throws Exception {
        JsonArray uploads = Server.start().state().list("score_uploads");
        return uploads.get(uploads.size() - 1).getAsJsonObject().get("pages").toString();
    }
}
