/*
 * Holds eight string fields of one game entry, each with a getter and setter whose names keep the
 * underscored field names.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One game of the game center list (JSON names).
 */
public class GameCenterListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Every field is a string, even id, and a field stays null when it is never set.
     */
    private String id;
    private String game_name;
    /**
     * game_type and real_game_type are separate fields, and nothing here keeps them in step.
     */
    private String game_type;
    private String package_name;
    private String event_url;
    private String file_path;
    private String real_game_type;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor names mirror the underscored field names, as in getGame_name, so renaming a
     * field means renaming its accessors too.
     */
    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getEvent_url() {
        return event_url;
    }

    public void setEvent_url(String event_url) {
        this.event_url = event_url;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getReal_game_type() {
        return real_game_type;
    }

    public void setReal_game_type(String real_game_type) {
        this.real_game_type = real_game_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
