/*
 * The base Gson response, holding a nullable Boolean status and a message. ImagesResponse extends
 * it.
 */
package unnamed;

public class StatusResponse {
    private Boolean status;
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
