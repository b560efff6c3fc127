/*
 * Calls playArrowSequence on the bow held by the given ArrowStartListener, which is stored in the
 * field named gunFireListener.
 */
package com.elvavan.cnmeach.common.view.skill;

class StartBowSequenceTask implements Runnable {
    final SkillBow.ArrowStartListener gunFireListener;

    StartBowSequenceTask(SkillBow.ArrowStartListener arrowStartListener) {
        gunFireListener = arrowStartListener;
    }

    @Override
    public void run() {
        gunFireListener.bow.playArrowSequence();
    }
}
