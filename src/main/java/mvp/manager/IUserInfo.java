package mvp.manager;

import java.io.Serializable;

/**
 * The logged-in user as the application keeps it; saved by Java serialization.
 */
public interface IUserInfo extends Serializable {
    String getToken();
}
