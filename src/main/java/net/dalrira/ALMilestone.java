/*
 * Has no fields; its serial version id is pinned to 1 so Java serialization does not derive one
 * from the class's shape.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One milestone of a celebrity (ALCelebrity.milestones).
 */
public class ALMilestone implements Serializable {
    private static final long serialVersionUID = 1L;
}
