// Left out of the build (README): lines of SelfieFragment.onViewCreated that call members of the
// photo-upload version of the selfie view model (onGetPhotosClicked, applySelfie, photos,
// agreeAndUpload, openCameraEvent, scrollToPhoto); app.ui.selfie.SelfieViewModel, the view model the
// DI graph builds (case 51) and the selfie helpers use, has none of them nor a counterpart, and the
// binding's viewpagerImages/PhotosAdapter belong to that version too.
package nu.veldezo.event_core.feature.selfie

import extensions.observeEvent

fun SelfieFragment.onViewCreatedLeftOut() {
    with(binding.layoutBottomContainer) {
            buttonGetPhotos.setOnClickListener {
                selfieViewModel.onGetPhotosClicked()
            }

            checkboxAgree.setOnCheckedChangeListener { _, isChecked ->
                selfieViewModel.applySelfie(enableButton = isChecked)
            }
    }
        selfieViewModel.photos.observe(viewLifecycleOwner) {
            photosAdapter.submitList(it)
        }
        selfieViewModel.agreeAndUpload.observeEvent(viewLifecycleOwner) {
            navController.popBackStack()
        }
        selfieViewModel.openCameraEvent.observeEvent(viewLifecycleOwner) {
            cameraController.startCamera()
        }
        selfieViewModel.scrollToPhoto.observeEvent(viewLifecycleOwner) { position ->
            binding.viewpagerImages.currentItem = position
        }
}
