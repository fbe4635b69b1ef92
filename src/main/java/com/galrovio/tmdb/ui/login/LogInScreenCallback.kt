package com.galrovio.tmdb.ui.login

import androidx.navigation.NavController
import com.galrovio.tmdb.ui.utils.reportMetricaEvent

/**
 * Reports the tap event before forwarding the click to the view model.
 */
fun onLogInClick(viewModel: LogInScreenViewModel): () -> Unit = {
                    reportMetricaEvent("LogInScreen LogIn")
                    viewModel.onAction(LogInScreenAction.OnLogInClick)
                }

/**
 * Returns a handler that navigates up on the given controller when invoked.
 */
fun onBackClick(navController: NavController): () -> Unit = {
                    navController.navigateUp()
                }
