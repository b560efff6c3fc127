/*
 * Auto-advances the fragment's gallery pager and reposts itself on galleryHandler every 3000 ms.
 */
package com.elvavan.cnmeach.module.discover;

class GalleryScrollRunnable implements Runnable
{

    final FaXianFragment2 fragment;

    GalleryScrollRunnable(FaXianFragment2 faxianfragment2)
    {
        fragment = faxianfragment2;
    }

    @Override
    public void run()
    {
        fragment.galleryPager.setCurrentItem(fragment.galleryPosition, true);
        fragment.galleryPosition=fragment.galleryPosition+1;
        // Wraps at the adapter's count, so with 4 pages the pager shows 0, 1, 2, 3, 0 and so on.
        if(fragment.galleryAdapter.getCount() == fragment.galleryPosition)
            fragment.galleryPosition = 0;
        fragment.galleryHandler.postDelayed(this, 3000L);
    }
}
