package com.soldatro.application.player.infrastructure.process.sync;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.aldebex.soldatro.core.technical.process.AbstractResponsibilityChainContributor;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.MediaPersistenceService;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.core.domain.model.ImagePresentation;
import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.ScreenSize;
import com.soldatro.core.domain.model.goals.PersonalConstraintSupportedReferentialLabelID;
import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;
import com.soldatro.core.domain.model.goals.factories.I18nReferentialProblemKindBuilder;
import com.soldatro.core.domain.model.goals.factories.I18nReferentialProblemKindsGroupBuilder;
import com.soldatro.core.domain.model.goals.factories.PersonalConstraintSupportedFactory;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.core.utils.ScreenHelper;
import com.soldatro.core.view.model.ImageComposite;
import com.soldatro.infrastructure.media.IMediaPlatform;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;
import com.soldatro.infrastructure.traceability.UserActionsLogStrategy;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Chain which its responsibility is to contact the web service in order to obtain each referential medias files regarding the application needs.
 * 
 * {@link AbstractResponsibilityChainContributor}
 * 
 */
public class ReceiveAllReferentialMedias extends AbstractResponsibilityChainContributor {

    /** Service wrapper which trace the process logs. */
    private LogServiceWrapper logService;
    /** Mobile application context. */
    private Context context;
    /** Owner of the process datas to sync. */
    private UserAccountDTO owner;
    /** Device screen based on its dpi density. */
    private ScreenSize screenSize;

    /** Persistence service dedicated to the medias management in the storage device. */
    private MediaPersistenceService mediaPersistence;

    /**
     * Default constructor.
     * 
     * @param context
     *            {@code Context} which contains the global context information about the application environment. It's also a handle to the
     *            system services.
     * @param ownerOfCounselingsToSync
     *            Owner of the datas to sync.
     * @throws IllegalArgumentException
     *             if input parameter are not set as mandatory.
     */
    public ReceiveAllReferentialMedias(final Context context, final UserAccountDTO ownerOfCounselingsToSync) throws IllegalArgumentException {
        super();
        // Let's check validity of input parameters
        if (context == null) {
            throw new IllegalArgumentException("Context parameter must be defined !");
        }

        if (ownerOfCounselingsToSync == null) {
            throw new IllegalArgumentException("ownerOfDatasToSync parameter must not be null !");
        }
        // Let's initialize all internal resources
        this.context = context;
        this.owner = ownerOfCounselingsToSync;
        logService = LogServiceWrapper.getInstance(this.context);
        mediaPersistence = ServiceFactory.getMediaPersistenceService(this.context);
        screenSize = ScreenHelper.getCurrentDensitySize(this.context.getResources());
    }

    /**
     * Updates the media catalog with the referential icons descriptions and then searches all medias whose file is still missing in the
     * local data storage.
     * 
     * @param resources
     *            Application resources.
     * @return {@code Collection} of medias descriptions to download, or {@code null} if there is none or if the screen size is unknown.
     */
    private Collection<ImageComposite> collectMediasToDownload(final Resources resources) {
        // Initialize internal variables
        Collection<ImageComposite> result = null;

        // Without a known screen density nothing is added to the catalog and nothing is
        // downloaded. The method then returns null, which the caller treats the same as an empty
        // collection.
        if (screenSize != null) {
            // A Vector is built fresh on every call, so repeated synchronizations never accumulate
            // entries from earlier runs.
            Collection<ImageComposite> mediasToDownload = new Vector<ImageComposite>();

            // Add the problems icons to the medias to download
            mediasToDownload.addAll(buildProblemKindImages(resources));
            // Add the personal constraint icons to the medias to download
            mediasToDownload.addAll(buildPersonalConstraintImages(resources));

            // First update the media catalog according to the previous medias to download heap
            mediaPersistence.upgradeCatalog(mediasToDownload, screenSize);

            // Make a set of all the data to obtain (other description missing from the local data storage)
            Collection<ImageComposite> toObtain = mediaPersistence.findAllImagesWithoutFile();

            // The result stays null unless the catalog reports at least one image without a file,
            // so callers must test for null as well as emptiness.
            if (!toObtain.isEmpty()) {

                // Keep only the defined descriptions
                Iterator<ImageComposite> it = toObtain.iterator();
                result = new Vector<ImageComposite>();
                while (it.hasNext()) {
                    ImageComposite imageComposite = it.next();
                    // Null entries from the persistence lookup are dropped here, so the download
                    // task only receives non-null descriptions.
                    if (imageComposite != null) {
                        result.add(imageComposite);
                    }
                }
            }
        }
        // Returns null when the screen size is unknown or nothing is missing; otherwise it returns
        // a non-empty collection with no null elements.
        return result;

    }

    /**
     * Build image description to add to the media catalog for problem kind icons.
     * 
     * @param resources
     *            Application resources.
     * @return Not null {@code Collection} of medias descriptions.
     */
    private Collection<ImageComposite> buildProblemKindImages(final Resources resources) {
        // Initialize the builder
        ProblemKindReferentialLabelID[] problemKindId = ProblemKindReferentialLabelID.values();
        // Icon descriptions are resolved for the current configuration locale, so a locale change
        // may yield different media file names.
        I18nReferentialProblemKindBuilder i18nProblemKindBuilder = new I18nReferentialProblemKindBuilder(resources.getConfiguration().locale);
        ImagePresentation image = null;

        // Start building images heap away
        Collection<ImageComposite> mediasToDownload = new Vector<ImageComposite>();
        for (int i = 0; i < problemKindId.length; i++) {
            image = i18nProblemKindBuilder.problemKindIcon(problemKindId[i]);
            // Problem kinds without an icon are skipped, so the collection can be shorter than the
            // number of enum values, possibly empty.
            if (image != null) {
                // Initialize the respond result to send back
                ImageComposite medaDescription = new ImageComposite();
                medaDescription.setDescription(image);
                // The regarding subject is later sent to the media platform with the file name.
                // The download task skips any item where it is null.
                medaDescription.setRegardingSubject(ProblemKind.class);
                mediasToDownload.add(medaDescription);
            }
        }
        return mediasToDownload;
    }

    /**
     * Build image description to add to the media catalog for personal constraint icons.
     * 
     * @param resources
     *            Application resources.
     * @return Not null {@code Collection} of medias descriptions.
     */
    private Collection<ImageComposite> buildPersonalConstraintImages(final Resources resources) {
        // Initialize the builder
        PersonalConstraintSupportedReferentialLabelID[] personalConstraintId = PersonalConstraintSupportedReferentialLabelID.values();
        // This builder is created with the current locale and a personal constraint factory. Its
        // third argument is passed as null.
        I18nReferentialProblemKindsGroupBuilder i18nPersonalConstraintBuilder = new I18nReferentialProblemKindsGroupBuilder(resources
                .getConfiguration().locale, new PersonalConstraintSupportedFactory(), null);
        ImagePresentation image = null;

        // Start building images heap away
        Collection<ImageComposite> mediasToDownload = new Vector<ImageComposite>();
        for (int i = 0; i < personalConstraintId.length; i++) {
            image = i18nPersonalConstraintBuilder.personalConstraintIcon(personalConstraintId[i]);
            // Constraints without an icon are skipped, so the collection may be empty.
            if (image != null) {
                // Initialize the respond result to send back
                ImageComposite medaDescription = new ImageComposite();
                medaDescription.setDescription(image);
                // The subject class identifies this item as a personal constraint image when it is
                // requested from the media platform.
                medaDescription.setRegardingSubject(PersonalConstraintSupported.class);
                mediasToDownload.add(medaDescription);
            }
        }
        return mediasToDownload;
    }

    /**
     * Inner task used to download each image from the media platform and then store it in the local data storage.
     * 
     */
    class DownloadImagesTask extends AsyncTask<ImageComposite, Integer, Integer> {

        /**
         * These are captured at construction, so the task works with the references handed over by
         * performSynchronizing.
         */
        private IMediaPlatform mediaPlatform;
        private ScreenSize screenSize;
        private MediaPersistenceService mediaPersistence;

        /**
         * Default constructor.
         * 
         * @param mediaPlatformStub
         *            A handle which will be used to query the media web service in order to get the image compressed.
         * @param screenSize
         *            The user device screen density.
         * @param mediaPersistence
         *            Persistence service used to store the downloaded images.
         */
        public DownloadImagesTask(final IMediaPlatform mediaPlatformStub, final ScreenSize screenSize,
                final MediaPersistenceService mediaPersistence) {
            this.mediaPlatform = mediaPlatformStub;
            this.screenSize = screenSize;
            this.mediaPersistence = mediaPersistence;
        }

        /*
         * (non-Javadoc)
         * 
         * @see android.os.AsyncTask#doInBackground(Params[])
         */
        @Override
        protected Integer doInBackground(final ImageComposite... mediasToDownload) {
            // rawImage is reused across iterations and always reassigned before it is tested.
            byte[] rawImage = null;
            // This counts only images that were actually stored, not the items attempted. For
            // example, 5 items with 2 failures return 3.
            int index = 0;
            for (ImageComposite item : mediasToDownload) {
                // Items lacking a subject, a description or a media file name are skipped silently
                // and not counted.
                if (item != null && item.getRegardingSubject() != null && item.getDescription() != null
                        && item.getDescription().getMediaFileName() != null) {
                    try {
                        // This call runs on the background thread. A throw here affects only the
                        // current item.
                        rawImage = this.mediaPlatform.getImageByteArray(item.getRegardingSubject(), screenSize, item.getDescription()
                                .getMediaFileName());
                        if (rawImage != null) {
                            // The target screen comes from the outer instance's field. The request
                            // above used the task's own copy, which performSynchronizing sets from
                            // that same field.
                            item.setTargetScreen(ReceiveAllReferentialMedias.this.screenSize);
                            item.setSource(rawImage);
                            // An item is persisted only once its bytes are attached. A null byte
                            // array leaves it unstored, so it will still appear as missing on the
                            // next run.
                            mediaPersistence.add(item);
                            index++;
                        }
                    } catch (Exception e) {
                         // A failed image is logged and the loop continues with the next item
                         // instead of aborting the whole batch.
                         ExceptionsAndWarningsLogStrategy logStrategy = new ExceptionsAndWarningsLogStrategy();
                         Map<String, String> datas = logService.getBaseLogEvents(logStrategy);
                         StackTraceElement[] stack = e.getStackTrace();
                         StringBuffer builder = new StringBuffer();
                         // Stack frames are concatenated with no separator between them.
                         if (stack != null && stack.length > 0) {
                             for (int i = 0; i < stack.length; i++) {
                                 builder.append(stack[i].toString());
                             }
                             datas.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), builder.toString());
                         }
                         datas.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
                         datas.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), this.getClass().getName());
                         logService.error(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), datas);
                    }
                }

                // Escape from the loop if we cancel the task
                if (isCancelled())
                    break;
            }
            // The count reaches onPostExecute only if the task was not cancelled.
            return index;
        }

        /**
         * When the task complete, log how many images were stored.
         */
        @Override
        protected void onPostExecute(final Integer result) {
            // This runs on the UI thread once doInBackground has finished. It logs the number of
            // images stored, including zero.
            if (result != null) {
                UserActionsLogStrategy logStrategy = new UserActionsLogStrategy();
                Map<String, String> datas = logService.getBaseLogEvents(logStrategy);
                datas.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(),
                        result.toString() + " referential medias synchronized in local database with success");
                logService.finer(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), datas);
            }
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.aldebex.soldatro.core.technical.process.AbstractResponsibilityChainContributor#performSynchronizing()
     */
    @Override
    public void performSynchronizing() {
        // First let's check if the user is already recognized on the server side
        if (owner.getReferentialId() != null) {

             // Nothing is logged, fetched or downloaded for an owner without a referential id. The
             // chain still moves on.
             UserActionsLogStrategy userActionLog = new UserActionsLogStrategy();
             Map<String, String> userActionLogDatas = logService.getBaseLogEvents(userActionLog);
             userActionLogDatas.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(),
             "Start referential medias synchronizing process from SoldaTro Hub server side...");
             logService.finer(userActionLog, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), userActionLogDatas);

            // The try block ends as soon as the download task is scheduled. Errors inside the task
            // are handled there and are never caught here, and the next contributor starts before
            // the images are stored.
            try {
                // Building the list also updates the media catalog as a side effect, even when
                // nothing ends up being downloaded.
                Collection<ImageComposite> medias = collectMediasToDownload(context.getResources());
                if (medias != null && !medias.isEmpty()) {
                    // The array is sized from the collection and filled in iteration order,
                    // because AsyncTask.execute takes varargs.
                    ImageComposite[] mediasToDownload = new ImageComposite[medias.size()];
                    Iterator<ImageComposite> iterator = medias.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        mediasToDownload[index] = iterator.next();
                        index++;
                    }

                    // Perform this on another thread
                    new DownloadImagesTask(ServiceFactory.getMediaPlatformService(this.context), this.screenSize, mediaPersistence)
                            .execute(mediasToDownload);
                }
            } catch (Exception e) {
                // Any failure while collecting medias is logged, and performNext is still called
                // afterwards.
                ExceptionsAndWarningsLogStrategy logStrategy = new ExceptionsAndWarningsLogStrategy();
                Map<String, String> datas = logService.getBaseLogEvents(logStrategy);
                StackTraceElement[] stack = e.getStackTrace();
                StringBuffer builder = new StringBuffer();
                if (stack != null && stack.length > 0) {
                    for (int i = 0; i < stack.length; i++) {
                        builder.append(stack[i].toString());
                    }
                    datas.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), builder.toString());
                }
                // The CLASS_NAME and METHOD_NAME entries both receive the class name.
                datas.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), this.getClass().getName());
                datas.put(ExceptionsAndWarningsLogStrategy.DATA.METHOD_NAME.getLabel(), this.getClass().getName());
                logService.error(logStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), datas);
            }
        }
        // Trigger next process after that
        this.performNext();
    }

    /**
     * Delegate responsibility to the next process chain.
     * 
     * {@link AbstractResponsibilityChainContributor#cleanResources()}
     */
    @Override
    public void cleanResources() {
        // This contributor holds no resources of its own and only forwards cleanup down the chain.
        if (this.getNext() != null) {
            this.getNext().cleanResources();
        }
    }

    /**
     * No impact in this process so overriding the method with nothing inside.
     * 
     * @see AbstractResponsibilityChainContributor#updateChainLastSyncDate()
     */
    @Override
    protected void updateChainLastSyncDate() {
    }

}
