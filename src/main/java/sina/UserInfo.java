/*
 * Plain holder for a user's id, screen name, name and gender, each starting as an empty string
 * rather than null.
 */
package sina;

public class UserInfo {

    private String id = "";
    private String screenName = "";
    private String name = "";
    private String gender = "";
    /**
     * This public field sits outside the getters and setters and is left out of toString.
     */
    public String avtar = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        // Prints the four private fields in a fixed order, for example id(1), screen name(a),
        // name(b), gender(m).
        return String.format("id(%s), screen name(%s), name(%s), gender(%s)", id, screenName, name, gender);
    }
}
