package com.ixrorel.app.ext
