package com.galrovio.tmdb.ui.utils
